/*
 * Holds fifteen public string constants, one per named entry; the class has no other fields and no
 * methods.
 */
package com.velbelix.clerk.bean.normal;

public class MainItem {
    /**
     * Most values share one prefix and differ only in the last character, so an edited value must
     * stay distinct from every other; being plain strings, they must be compared with equals, not
     * ==.
     */
    public static final String CASHIER_ACCOUNT = "ffbeca16-6575-49b5-b687-200470f2466c";
    public static final String ONLINE_PURCHASE = "ffbeca16-6575-49b5-b687-200470f2466n";
    public static final String ORDER_LIST = "ffbeca16-6575-49b5-b687-200470f2466l";
    public static final String UPLOAD_GOODS = "ffbeca16-6575-49b5-b687-200470f2466g";
    public static final String MEMBER_RECHARGE = "ffbeca16-6575-49b5-b687-200470f2466f";
    public static final String MEMBER_ADD = "ffbeca16-6575-49b5-b687-200470f2466e";
    public static final String INTEGRAL_EXCHANGE = "ffbeca16-6575-49b5-b687-200470f24662";
    public static final String GOODS_STORAGE = "ffbeca16-6575-49b5-b687-200470f2466i";
    public static final String CollectionList = "ffbeca16-6575-49b5-b687-200470f2466w";
    public static final String STORE_WALLT = "ffbeca16-6575-49b5-b687-200470f2466k";
    public static final String STAFF_MANAGER = "ffbeca16-6575-49b5-b687-200470f2466m";
    public static final String INVENTORY_GOODS = "ffbeca16-6575-49b5-b687-200470f2466j";
    public static final String MEMBER_MANAGER = "ffbeca16-6575-49b5-b687-200470f2466h";
    /**
     * These two values do not follow the shared prefix used by the others.
     */
    public static final String PRINT_SET = "adfsadasdasdasd";
    public static final String SALES_PROMOTING = "c1603003-98f7-11e6-824a-408d5cb2f7a8";

}
