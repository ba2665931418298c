/*
 * Holds one page of points goods, each entry carrying its code, specification id, title, logo id
 * and an int bonus, with the page list kept by reference.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of goods that can be had for points.
 */
public class IntegralExchangeGoodsBean {
    private List<IntegralGoods> list;

    public List<IntegralGoods> getList() {
        return list;
    }

    public void setList(List<IntegralGoods> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built or deserialized on their own without an outer
     * instance.
     */
    public static class IntegralGoods {
        private String code;
        private String specificationId;
        private String title;
        private String logoId;
        /**
         * The only numeric field; as an int it reads 0 when never set, which cannot be told apart
         * from a real bonus of 0.
         */
        private int bonus;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogoId() {
            return logoId;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        public int getBonus() {
            return bonus;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }
    }
}
