/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.ConvenientBanner (the ConvenientBanner
 * paging banner library, not served by any reachable registry): a banner of pages on a ViewPager,
 * with a row of indicator dots, that turns to the next page by itself and goes round from the last
 * page to the first.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    private final Runnable switchTask = new AdSwitchTask(this);
    private final CBPageAdapter<T> pageAdapter;
    private int[] indicatorIds;
    OnItemClickListener onItemClickListener;
    boolean turning;
    private boolean canTurn;
    long autoTurningTime;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        pageAdapter = new CBPageAdapter<>(this);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new CBPageChangeListener(this));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, params);
    }

    /**
     * Shows one page per data item, each made by a holder from holderCreator.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        pageAdapter.setPages(holderCreator, datas);
        viewPager.setCurrentItem(pageAdapter.getStartPosition(), false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * The two drawables of the dots: [0] for the other pages, [1] for the page shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int count = pageAdapter.getRealCount();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(margin, 0, margin, 0);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime milliseconds until stopTurning.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(switchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        canTurn = false;
        removeCallbacks(switchTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * How long, in milliseconds, one turn of a page takes.
     */
    public void setScrollDuration(int scrollDuration) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new FixedDurationScroller(getContext(), scrollDuration));
        } catch (Exception e) {
            // The pager keeps its own duration.
        }
    }

    void turnToNextPage() {
        if (pageAdapter.getRealCount() > 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
        postDelayed(switchTask, autoTurningTime);
    }

    void updateIndicator(int position) {
        if (indicatorIds == null || indicatorIds.length < 2 || indicators.isEmpty()) {
            return;
        }
        int selected = pageAdapter.toRealPosition(position);
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selected ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    /**
     * A finger on the banner holds the turning; it goes on when the finger is lifted.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn && !turning) {
                turning = true;
                postDelayed(switchTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                turning = false;
                removeCallbacks(switchTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
