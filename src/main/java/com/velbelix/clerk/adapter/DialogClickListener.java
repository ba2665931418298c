/*
 * Forwards a tap on a dialog row to its adapter's item listener with the row position. The
 * listener is read at tap time, and if none is set the tap does nothing.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class DialogClickListener implements View.OnClickListener{
    final DialogProductAdapter adapter;
    final int postion;
    DialogClickListener(DialogProductAdapter adapter,int position){
        this.adapter = adapter;
        this.postion = position;
    }
    @Override
    public void onClick(View view) {
        if(adapter.listener!=null) {
            adapter.listener.onItemClick(postion);
        }
    }
}
