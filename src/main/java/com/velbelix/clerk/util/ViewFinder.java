package com.velbelix.clerk.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a child of a list row and remembers it in the row's tag, so a recycled row is searched
 * only once per id.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        SparseArray<View> views = (SparseArray<View>) root.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            root.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = root.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
