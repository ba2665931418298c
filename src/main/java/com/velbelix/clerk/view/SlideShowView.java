package com.velbelix.clerk.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A slide show: pages on a ViewPager that turn on by themselves every few seconds, round to the
 * first after the last, while the view is attached to a window.
 */
public class SlideShowView extends FrameLayout {
    private static final long INTERVAL_SECONDS = 4;
    final ViewPager viewPager;
    final SlideShowHandler handler = new SlideShowHandler(this);
    final List<View> pages = new ArrayList<>();
    volatile int currentItem;
    private ScheduledExecutorService scheduler;

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new SlideShowPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new SlideShowPageListener(this));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows these pages, from the first.
     */
    public void setPages(List<View> views) {
        pages.clear();
        pages.addAll(views);
        currentItem = 0;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Moves on to the next page; called by the timer off the main thread.
     */
    void nextPage() {
        int count = pages.size();
        if (count > 1) {
            currentItem = (currentItem + 1) % count;
            handler.obtainMessage().sendToTarget();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new SlideShowTask(this), INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        super.onDetachedFromWindow();
    }
}
