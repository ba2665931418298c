/*
 * Runs after the price debounce delay and hands the listener the product at userPriceIndex
 * together with userPrice, both read when the task runs.
 */
package com.velbelix.clerk.adapter;

class PriceUpdateTask implements Runnable {
    final ProductCashierAdapter owner;

    PriceUpdateTask(ProductCashierAdapter product) {
        owner = product;
    }

    public void run() {
        owner.listener.onUserPriceChanged(owner.getProduct(owner.userPriceIndex), owner.userPrice);
    }
}
