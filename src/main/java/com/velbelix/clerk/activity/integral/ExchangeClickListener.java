/*
 * Click handler that, whatever view was clicked, asks the Navigator singleton to open the integral
 * goods screen.
 */
package com.velbelix.clerk.activity.integral;

import android.view.View;

import com.velbelix.clerk.image.Navigator;

class ExchangeClickListener implements View.OnClickListener
{
    final IntegralExchangeActivity outer;

    ExchangeClickListener(IntegralExchangeActivity outer){
        this.outer = outer;
    }

    @Override
    public void onClick(View view)
    {
        Navigator.getInstance().openIntegralGoods();
    }
}
