/*
 * Orders LazyViewPager entries by ascending offset; offsets 2 and 5 give -3.
 */
package com.velbelix.clerk.view;

import java.util.Comparator;

final class BoundsComparator implements Comparator<LazyViewPager.ItemInfo>
{
    @Override
    public int compare(LazyViewPager.ItemInfo lhs, LazyViewPager.ItemInfo rhs)
    {
        return lhs.offset - rhs.offset;
    }
}
