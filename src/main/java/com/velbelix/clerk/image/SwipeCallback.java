package com.velbelix.clerk.image;

import android.support.v7.widget.RecyclerView;

public class SwipeCallback extends android.support.v7.widget.a.b_2.a_2 {

    private SwipeListener listener;

    public SwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.u viewHolder) {
        final int dragFlags = 0;
        final int swipeFlags = 16;
        //第一个参数是拖拽方向，第二个才是删除的方向
        return b(dragFlags, swipeFlags);
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.u source, RecyclerView.u target) {
        //不支持拖拽
        return false;
    }

    @Override
    public void a(RecyclerView.u viewHolder, int direction) {
        // With a null listener, swipes do nothing.
        if (listener != null)
            listener.onItemSwiped(viewHolder.f());
    }

    /**
     * This class calls only onItemSwiped; onItemMove is never invoked from it.
     */
    public interface SwipeListener {

        //如果拖动的话，则需要改变ITEM的顺序
        boolean onItemMove(int fromPosition, int toPosition);
        //侧滑删除时回调
        void onItemSwiped(int position);
    }
}
