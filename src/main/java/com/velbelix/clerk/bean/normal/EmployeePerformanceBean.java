/*
 * Holds one page of per-employee rows, each a user id, name and amount as strings, with the page
 * list stored and returned by reference.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of employee performance.
 */
public class EmployeePerformanceBean {
    private List<EmployeeBean> list;

    public List<EmployeeBean> getList() {
        return list;
    }

    public void setList(List<EmployeeBean> list) {
        this.list = list;
    }

    public static class EmployeeBean {
        private String userId;
        private String name;
        /**
         * Text, not a number, so sorting or summing amounts needs parsing first; it stays null
         * until set.
         */
        private String amount;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
