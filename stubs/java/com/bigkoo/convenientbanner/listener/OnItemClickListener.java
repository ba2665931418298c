/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.listener.OnItemClickListener (the
 * ConvenientBanner paging banner library, not served by any reachable registry): hears a tap on a
 * banner page, by the page's position in the data list.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
