package com.velbelix.clerk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView that can carry footer views, each one across the full width under the last row, and
 * that tells its OnLoadMoreListener when a scroll comes to rest on the last row.
 * The adapter is always wrapped, so footers may be added before or after setAdapter.
 */
public class HeaderAndFooterGridView extends GridView implements AbsListView.OnScrollListener {
    private final ArrayList<View> footerViews = new ArrayList<>();
    private FooterViewGridAdapter footerAdapter;
    private OnLoadMoreListener loadMoreListener;
    private int lastFirstVisibleItem;

    public HeaderAndFooterGridView(Context context) {
        super(context);
        init();
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderAndFooterGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.detach();
        }
        footerAdapter = adapter == null ? null : new FooterViewGridAdapter(this, footerViews, adapter);
        super.setAdapter(footerAdapter);
    }

    /**
     * Adds a view under the last row, across all columns. Adding the same view twice does nothing.
     */
    public void addFooterView(View view) {
        if (view == null || footerViews.contains(view)) {
            return;
        }
        footerViews.add(view);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes a footer added earlier; false when the view was not a footer.
     */
    public boolean removeFooterView(View view) {
        if (view == null || !footerViews.remove(view)) {
            return false;
        }
        if (footerAdapter != null) {
            footerAdapter.releaseFooter(view);
            footerAdapter.notifyDataSetChanged();
        }
        return true;
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    /**
     * Sets the listener told about the end of the grid; null turns paging off.
     */
    public void setScrollStateEvent(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The footer rows are laid out from the column count, which is known only now.
        if (footerAdapter != null && footerAdapter.setNumColumns(getNumColumns())) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (loadMoreListener == null || scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        loadMoreListener.onScrollStop();
        if (getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadMoreListener != null) {
            if (firstVisibleItem > lastFirstVisibleItem) {
                loadMoreListener.onScrollDown();
            } else if (firstVisibleItem < lastFirstVisibleItem) {
                loadMoreListener.onScrollUp();
            }
        }
        lastFirstVisibleItem = firstVisibleItem;
    }

    /**
     * Paging events of a HeaderAndFooterGridView. onScrollDown: the grid moved on to later rows;
     * onScrollUp: back to earlier rows; onScrollStop: a scroll came to rest.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();

        void onScrollUp();

        void onScrollDown();

        void onScrollStop();
    }
}
