package com.velbelix.clerk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbelix.clerk.R;

/**
 * 加载更多列表: a ListView that tells its LoadMoreListener when a scroll comes to rest on the last
 * row, and that can show a line of text (for example "已经到底了") under the last row.
 * A listener set with setOnScrollListener still gets every scroll event.
 */
public class NormalListView extends ListView implements AbsListView.OnScrollListener {
    private LoadMoreListener loadMoreListener;
    private OnScrollListener scrollListener;
    private View footerView;
    private boolean footerShown;
    private int lastFirstVisibleItem;

    public NormalListView(Context context) {
        super(context);
        init();
    }

    public NormalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(this);
    }

    /**
     * Sets the listener told about the end of the list; null turns paging off.
     */
    public void setScrollStateEvent(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Keeps the caller's listener beside the list's own one, so both see every scroll.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Shows text in a footer under the last row; the footer is added once and then reused.
     */
    public void showFooterText(String text) {
        if (footerView == null) {
            footerView = FootViewHelper.createFootView(getContext(), text);
        } else {
            ((TextView) footerView.findViewById(R.id.footer_text)).setText(text);
        }
        if (!footerShown) {
            addFooterView(footerView, null, false);
            footerShown = true;
        }
    }

    @Override
    public boolean removeFooterView(View v) {
        if (v == footerView) {
            footerShown = false;
        }
        return super.removeFooterView(v);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last row counts as reached when the last visible position is the last position,
        // footers included; the next page is asked for only once the scroll has stopped.
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
            loadMoreListener.onLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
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
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Paging events of a NormalListView. onScrollDown: the list moved on to later rows;
     * onScrollUp: back to earlier rows.
     */
    public interface LoadMoreListener {
        void onLoadMore();

        void onScrollUp();

        void onScrollDown();
    }
}
