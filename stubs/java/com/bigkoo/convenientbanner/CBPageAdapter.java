/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the ConvenientBanner
 * paging banner library, not served by any reachable registry): the banner's pages. With more than
 * one item the pager gets the items many times over, so it can always turn on to a next page; each
 * page shows the item at its position modulo the item count.
 */
package com.bigkoo.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

class CBPageAdapter<T> extends PagerAdapter {
    private static final int LOOP_ROUNDS = 300;
    private final ConvenientBanner<T> banner;
    private CBViewHolderCreator holderCreator;
    private List<T> datas = new ArrayList<>();

    CBPageAdapter(ConvenientBanner<T> banner) {
        this.banner = banner;
    }

    void setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    int getRealCount() {
        return datas.size();
    }

    int toRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    int getStartPosition() {
        int count = getRealCount();
        return count > 1 ? count * (LOOP_ROUNDS / 2) : 0;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? count * LOOP_ROUNDS : count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        Holder<T> holder = (Holder<T>) holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), realPosition, datas.get(realPosition));
        view.setOnClickListener(new CBPageClickListener(banner, realPosition));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
