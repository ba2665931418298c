/*
 * Sends the cashier screen's requests to the server, with each static method posting one path
 * through ApiRequest.post and handing over the given callback typed to the result bean it expects.
 * After the path, params takes name and value pairs. Settlement and both order submissions carry
 * the card, the coupon code and the goods list as JSON text. Recharge sends card, amount and type,
 * and openMember sends only the phone. No state is kept between calls.
 */
package com.velbelix.clerk.net;

import com.velbelix.clerk.bean.normal.ActivatedCardByPhoneBean;
import com.velbelix.clerk.bean.normal.JIesuanReturnBean;
import com.velbelix.clerk.bean.normal.OrderSubmitResultBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.bean.normal.RechargeResultBean;
import com.velbelix.clerk.http.ApiCallback;

import java.math.BigDecimal;
import java.util.ArrayList;

import static com.velbelix.clerk.http.ApiRequest.params;
import static com.velbelix.clerk.http.ApiRequest.post;
import static com.velbelix.clerk.http.ApiRequest.text;
import static com.velbelix.clerk.http.ApiRequest.toJson;

/**
 * 收银台的接口：结算、下单、找零存入会员卡、手机号开卡。
 */
public class CashierApi {

    /** 结算：校验会员卡和优惠券，按会员价重新计算商品价格和应付金额 */
    public static void calculateSettlement(String card, String couponCode, ArrayList<ProductDtlBean> goodsList,
                                           ApiCallback<JIesuanReturnBean> cb) {
        // The whole goods list travels as one field, the text produced by toJson, next to the card
        // and coupon code.
        post(params("api/cashier/settle", "card", card, "couponCode", couponCode,
                "goodsList", toJson(goodsList)), cb, true);
    }

    /** 下单：有会员卡时从卡余额付清，否则现金 */
    public static void submitOrder(String card, String couponCode, ArrayList<ProductDtlBean> goodsList,
                                   BigDecimal randomDiscount, ApiCallback<OrderSubmitResultBean> cb) {
        post(params("api/cashier/submit", "card", card, "couponCode", couponCode,
                "goodsList", toJson(goodsList), "randomDiscount", text(randomDiscount)), cb, true);
    }

    /** 下单，另有店员让利金额 clerkDiscount */
    public static void submitDiscountOrder(String card, String couponCode, ArrayList<ProductDtlBean> goodsList,
                                           double clerkDiscount, BigDecimal randomDiscount,
                                           ApiCallback<OrderSubmitResultBean> cb) {
        // This posts to the same path as submitOrder and differs only by the extra clerkDiscount
        // field. String.valueOf turns that double into text, so 5 is sent as "5.0", while
        // randomDiscount goes through text like in submitOrder.
        post(params("api/cashier/submit", "card", card, "couponCode", couponCode,
                "goodsList", toJson(goodsList), "clerkDiscount", String.valueOf(clerkDiscount),
                "randomDiscount", text(randomDiscount)), cb, true);
    }

    /** 收银时把现金存入会员卡（type "1"），返回付款码 */
    public static void recharge(String card, String amount, String type, ApiCallback<RechargeResultBean> cb) {
        // The amount and type strings are sent exactly as the caller gives them, with no check
        // made here.
        post(params("api/member/recharge", "card", card, "amount", amount, "type", type), cb, true);
    }

    /** 按手机号开卡（已有会员则返回其卡） */
    public static void openMember(String phone, ApiCallback<ActivatedCardByPhoneBean> cb) {
        // The phone is sent as given, with no format check in this method.
        post(params("api/member/openByPhone", "phone", phone), cb, true);
    }
}
