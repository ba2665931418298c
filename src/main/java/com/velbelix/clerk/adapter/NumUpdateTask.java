/*
 * Runs after the quantity debounce delay and hands the adapter's listener the product at
 * returnPriceIndex together with returnPrice. Both values are read when the task runs, not when it
 * was posted.
 */
package com.velbelix.clerk.adapter;

class NumUpdateTask implements Runnable {
    final ProductCashierAdapter owner;

    NumUpdateTask(ProductCashierAdapter product) {
        owner = product;
    }

    public void run() {
        System.out.println("我需要的价格~~~~"+owner.returnPrice);
        owner.listener.onReturnPriceChanged(owner.getProduct(owner.returnPriceIndex),owner.returnPrice);
    }
}
