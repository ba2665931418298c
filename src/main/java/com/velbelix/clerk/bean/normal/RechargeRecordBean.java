/*
 * Holds recharge history as a two-level list. Each RechargeInfo is a pay date with its
 * RechargeDetails, and each detail keeps its amount, created date and account balance as strings.
 */
package com.velbelix.clerk.bean.normal;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's recharges, grouped by day.
 */
public class RechargeRecordBean {
    /**
     * Stored by reference, not copied, and null until set.
     */
    private List<RechargeInfo> list;

    public List<RechargeInfo> getList() {
        return list;
    }

    public void setList(List<RechargeInfo> list) {
        this.list = list;
    }

    /**
     * One day's group of recharges.
     */
    public static class RechargeInfo {
        private String payDate;
        /**
         * Typed as ArrayList, so the setter takes only an ArrayList or a subclass of it, not any
         * List.
         */
        private ArrayList<RechargeDetails> recharges;

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public ArrayList<RechargeDetails> getRecharges() {
            return recharges;
        }

        public void setRecharges(ArrayList<RechargeDetails> recharges) {
            this.recharges = recharges;
        }
    }

    public static class RechargeDetails {
        private String amount;
        private String createdDate;
        /**
         * The balance is kept as given for each recharge; it is not recomputed from amount.
         */
        private String accountBalance;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }
    }
}
