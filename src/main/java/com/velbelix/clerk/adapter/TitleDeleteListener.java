/*
 * Handles the delete button behind the first title row of ProductAdapter; it only shows a long
 * toast with the row position and changes no data.
 */
package com.velbelix.clerk.adapter;

import android.view.View;
import android.widget.Toast;

class TitleDeleteListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;

    TitleDeleteListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "点击删除这条-=---=-=-" + position, Toast.LENGTH_LONG).show();
    }
}
