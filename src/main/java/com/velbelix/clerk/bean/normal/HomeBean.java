/*
 * Holds three BigDecimal amounts under the names TMA, TCA and YTA, stored and returned as given.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;

/**
 * The three money figures of the home screen.
 */
public class HomeBean {
    /**
     * Each stays null until set, so callers must check before doing arithmetic on it.
     */
    private BigDecimal TMA;
    private BigDecimal TCA;
    private BigDecimal YTA;

    public BigDecimal getTMA() {
        return TMA;
    }

    public void setTMA(BigDecimal TMA) {
        this.TMA = TMA;
    }

    public BigDecimal getTCA() {
        return TCA;
    }

    public void setTCA(BigDecimal TCA) {
        this.TCA = TCA;
    }

    public BigDecimal getYTA() {
        return YTA;
    }

    public void setYTA(BigDecimal YTA) {
        this.YTA = YTA;
    }
}
