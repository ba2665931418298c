/*
 * Wraps the shop's collection list as one list of per-person rows; each row keeps a user id, name,
 * phone and four figures as strings, and the outer class only stores and returns the list
 * reference it was given.
 */
package com.velbelix.clerk.bean.normal;

import java.io.Serializable;
import java.util.List;

/**
 * Collection list of the shop: the first entry holds the totals, the others one clerk each.
 */
public class CollectionListBean {
    /**
     * Null until setList runs, and getList returns the same list, so a caller that reads the
     * totals entry must first check that the list is non-null and not empty.
     */
    private List<CollectionBean> list;

    public List<CollectionBean> getList() {
        return list;
    }

    public void setList(List<CollectionBean> list) {
        this.list = list;
    }

    /**
     * Serializable because it is handed to the detail screen as an intent extra.
     */
    public static class CollectionBean implements Serializable {
        /**
         * Pinned explicitly so Java serialization does not compute the version from the class
         * shape; bump it when a field change must reject older serialized rows.
         */
        private static final long serialVersionUID = 1L;

        private String userId;
        private String name;
        private String phone;
        private String cash;
        private String memberCard;
        private String recharge;
        private String addmember;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getMemberCard() {
            return memberCard;
        }

        public void setMemberCard(String memberCard) {
            this.memberCard = memberCard;
        }

        public String getRecharge() {
            return recharge;
        }

        public void setRecharge(String recharge) {
            this.recharge = recharge;
        }

        public String getAddmember() {
            return addmember;
        }

        public void setAddmember(String addmember) {
            this.addmember = addmember;
        }
    }
}
