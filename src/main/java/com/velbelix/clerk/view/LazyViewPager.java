package com.velbelix.clerk.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A ViewPager for pages that fill their contents lazily: it tells its OnPageShownListener the first
 * time the pager comes to rest on a page, so a page next to the current one, which ViewPager
 * creates in advance, loads its data only when the user really turns to it.
 */
public class LazyViewPager extends ViewPager {
    private static final Interpolator INTERPOLATOR = new DecelerateQuartInterpolator();
    private static final Comparator<ItemInfo> COMPARATOR = new BoundsComparator();
    private final ArrayList<ItemInfo> shownItems = new ArrayList<>();
    private final Runnable endScrollRunnable = new ScrollSettleRunnable(this);
    private OnPageShownListener pageShownListener;
    private int scrollState;

    public LazyViewPager(Context context) {
        super(context);
        init(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewCompat.setOnApplyWindowInsetsListener(this, new WindowInsetsListener(this));
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, INTERPOLATOR));
        } catch (Exception e) {
            // The pager keeps its own scroller.
        }
    }

    /**
     * Sets the listener told about each page the first time it is shown; the page shown now is
     * reported at once.
     */
    public void setOnPageShownListener(OnPageShownListener listener) {
        pageShownListener = listener;
        if (listener != null && getAdapter() != null && getAdapter().getCount() > 0) {
            completeScroll();
        }
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        removeCallbacks(endScrollRunnable);
        if (offsetPixels == 0) {
            post(endScrollRunnable);
        } else {
            setScrollState(SCROLL_STATE_SETTLING);
        }
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * The pager is at rest: the current page counts as shown.
     */
    void completeScroll() {
        if (scrollState != SCROLL_STATE_IDLE || getAdapter() == null || getAdapter().getCount() == 0) {
            return;
        }
        int position = getCurrentItem();
        for (ItemInfo info : shownItems) {
            if (info.offset == position) {
                return;
            }
        }
        ItemInfo info = new ItemInfo();
        info.offset = position;
        shownItems.add(info);
        Collections.sort(shownItems, COMPARATOR);
        if (pageShownListener != null) {
            pageShownListener.onPageShown(position);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.shownPositions = new int[shownItems.size()];
        for (int i = 0; i < shownItems.size(); i++) {
            state.shownPositions[i] = shownItems.get(i).offset;
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        shownItems.clear();
        for (int position : savedState.shownPositions) {
            ItemInfo info = new ItemInfo();
            info.offset = position;
            shownItems.add(info);
        }
    }

    /**
     * A page that has been shown; offset is its position.
     */
    static class ItemInfo {
        int offset;
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
        int[] shownPositions = new int[0];

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            shownPositions = in.createIntArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeIntArray(shownPositions);
        }
    }

    public interface OnPageShownListener {
        void onPageShown(int position);
    }
}
