/*
 * Fills each search-result row from the Bean at the same position in datas, the list the
 * CommonAdapter constructor receives. The icon is set by resource id, and title, content and
 * comments are set as text, all in one chained call on the holder.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.Bean;

import java.util.List;

public class SearchResultAdapter extends CommonAdapter<Bean> {
    public SearchResultAdapter(Context context, List<Bean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position) {

        viewHolder.setImageResource2(R.id.item_search_iv_icon,datas.get(position).getIconId())
                .setText2(R.id.item_search_tv_title, datas.get(position).getTitle())
                .setText2(R.id.item_search_tv_content,datas.get(position).getContent())
                .setText2(R.id.item_search_tv_comments,datas.get(position).getComments());

    }
}
