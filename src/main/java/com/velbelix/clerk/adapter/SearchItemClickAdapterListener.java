/*
 * Passes a tap on a search-result row to the adapter's item listener with the position the
 * listener was created for; with no listener set, the tap is ignored.
 */
package com.velbelix.clerk.adapter;

import android.view.View;

class SearchItemClickAdapterListener implements View.OnClickListener{
    final SearchProductAdapter adapter;
    final int postion;
    SearchItemClickAdapterListener(SearchProductAdapter adapter,int position){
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
