/*
 * Maps grid positions onto three bands: wrapped items, padding cells, then numColumns cells per
 * footer. HeaderAndFooterGridView pushes the column count in after measuring, and changes in the
 * wrapped adapter reach this wrapper through a registered observer until detach. Each footer sits
 * in a FullWidthFixedViewLayout that is kept in containers under the footer view.
 */
package com.velbelix.clerk.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps the adapter of a HeaderAndFooterGridView: the rows of the wrapped adapter come first, the
 * last row is filled up with empty cells, then each footer takes one whole row (its view in the
 * first column, stretched across the grid, and empty cells after it).
 */
class FooterViewGridAdapter extends BaseAdapter {
    private final HeaderAndFooterGridView gridView;
    private final List<View> footerViews;
    private final ListAdapter adapter;
    /**
     * Reusing one container per footer means the footer is re-parented only when it has lost that
     * container.
     */
    private final HashMap<View, FullWidthFixedViewLayout> containers = new HashMap<>();
    private final DataSetObserver observer = new WrappedDataObserver(this);
    /**
     * Starts at 1 until the grid has measured; with one column there is never any padding.
     */
    private int numColumns = 1;

    FooterViewGridAdapter(HeaderAndFooterGridView gridView, ArrayList<View> footerViews, ListAdapter adapter) {
        this.gridView = gridView;
        this.footerViews = footerViews;
        this.adapter = adapter;
        // Registered at once, so detach has to be called when this wrapper is replaced.
        adapter.registerDataSetObserver(observer);
    }

    /**
     * Stops following the wrapped adapter once the grid has another one.
     */
    void detach() {
        adapter.unregisterDataSetObserver(observer);
    }

    /**
     * Returns true when the count changed, so the grid has to lay out again.
     */
    boolean setNumColumns(int columns) {
        // Counts below 1 are ignored, and the last valid count is kept.
        if (columns < 1 || columns == numColumns) {
            return false;
        }
        numColumns = columns;
        notifyDataSetChanged();
        return true;
    }

    void releaseFooter(View footer) {
        FullWidthFixedViewLayout container = containers.remove(footer);
        if (container != null) {
            // Emptying the container leaves the footer without a parent, free to be added
            // elsewhere.
            container.removeAllViews();
        }
    }

    private int getPaddingCount() {
        // With 7 items in 3 columns, rest is 1, so 2 empty cells finish the last row.
        int rest = adapter.getCount() % numColumns;
        return rest == 0 ? 0 : numColumns - rest;
    }

    private int getDataAndPaddingCount() {
        return adapter.getCount() + getPaddingCount();
    }

    @Override
    public int getCount() {
        // Without footers, the last row is not padded.
        if (footerViews.isEmpty()) {
            return adapter.getCount();
        }
        // For 7 items, 3 columns and 2 footers: 7 + 2 + 2 * 3 = 15 positions.
        return getDataAndPaddingCount() + footerViews.size() * numColumns;
    }

    @Override
    public Object getItem(int position) {
        return position < adapter.getCount() ? adapter.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position < adapter.getCount() ? adapter.getItemId(position) : -1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return footerViews.isEmpty() && adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        // Padding and footer positions are never enabled, so taps on them are not handled as item
        // clicks.
        return position < adapter.getCount() && adapter.isEnabled(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Footer rows and empty cells are never recycled.
        return position < adapter.getCount() ? adapter.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < adapter.getCount()) {
            return adapter.getView(position, convertView, parent);
        }
        int footerPosition = position - getDataAndPaddingCount();
        // With 7 items in 3 columns, data and padding end at 9; position 9 is footer 0's
        // container, 12 is footer 1's, and 10, 11, 13 and 14 are empty cells.
        if (footerPosition >= 0 && footerPosition % numColumns == 0) {
            View footer = footerViews.get(footerPosition / numColumns);
            FullWidthFixedViewLayout container = containers.get(footer);
            if (container == null) {
                container = new FullWidthFixedViewLayout(gridView);
                containers.put(footer, container);
            }
            // A view can have only one parent, so a footer still held elsewhere is removed from
            // there first.
            if (footer.getParent() != container) {
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                container.addView(footer);
            }
            return container;
        }
        // Padding cells and the cells after each footer get a new EmptyGridCell each time.
        return new EmptyGridCell(parent.getContext());
    }
}
