/*
 * Lets a screen show or hide progress and finish itself.
 */
package com.velbelix.clerk.base;

public interface UiCallback {

    /**
     * 显示进度
     */
    void showProgress();

    /**
     * 隐藏进度
     */
    void hideProgress();
    void finish();
}
