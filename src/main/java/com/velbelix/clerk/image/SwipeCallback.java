/*
 * Adapts ItemTouchHelper to a listener: items can be swiped in one direction but not dragged, and
 * each completed swipe reports the adapter position to the listener.
 */
package com.velbelix.clerk.image;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    private SwipeListener listener;

    public SwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = 0;
        final int swipeFlags = 16;
        //第一个参数是拖拽方向，第二个才是删除的方向
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * With drag flags of 0 and onMove returning false, nothing here calls the listener's
     * onItemMove.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //不支持拖拽
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition() can be RecyclerView.NO_POSITION while the adapter has pending
        // changes; the value is passed on unchecked.
        if (listener != null)
            listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    public interface SwipeListener {

        //如果拖动的话，则需要改变ITEM的顺序
        boolean onItemMove(int fromPosition, int toPosition);
        //侧滑删除时回调
        void onItemSwiped(int position);
    }
}
