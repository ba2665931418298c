/*
 * List adapter over EditBean items that shows an add-new cell for entries without photo info and a
 * photo cell for the rest. The editMode flag only hides or shows the delete icon on photo cells.
 * Items can be replaced, appended or removed by position, and of these only removeItem refreshes
 * the list by itself.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EditItemAdapter extends BaseAdapter {

    private List<EditBean> items;

    private Context context;

    /**
     * Read on each getView call, and setEditMode does not refresh, so visible rows change only
     * after notifyDataSetChanged.
     */
    private boolean editMode = false;
    public EditItemAdapter(Context context) {
        items = new ArrayList<EditBean>();
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so changes the caller later makes to it show
     * up here after a refresh.
     */
    public EditItemAdapter(Context context, List<EditBean> items) {
        this.items = items;
        this.context = context;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<EditBean> getItems() {
        return items;
    }

    public void setItems(List<EditBean> items) {
        this.items = items;
    }

    /**
     * Creates the list if it is null, then appends. This does not refresh the view.
     */
    public void addItems(List<EditBean> items){
        if(this.items==null)
            this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEditBean(position);
    }

    public EditBean getEditBean(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View currentView = null;
        EditBean editBean = items.get(position);
        // An item with no photo info is the placeholder cell used to add a new item. Any other
        // item gets the photo layout.
        if (editBean.getPhotoInfo() == null) {
            currentView = LayoutInflater.from(context).inflate(R.layout.addnewitem, null);
        } else {
            currentView = LayoutInflater.from(context).inflate(R.layout.product_selitem, null);

            ImageView myimg = (ImageView) ViewFinder.findView(currentView, R.id.myimg);
            ImageView iv_image_delete = (ImageView) ViewFinder.findView(currentView, R.id.iv_image_delete);
            //编辑模式下，不显示删除按钮
            if(editMode){
                iv_image_delete.setVisibility(View.GONE);
            }else{
                iv_image_delete.setVisibility(View.VISIBLE);
            }

            String localPath = editBean.getPhotoInfo().getPhotoPath();
            if (null != localPath && localPath.indexOf("http://") == -1 && localPath.indexOf("https://") == -1)
                localPath = "file://" + localPath;
            ImageLoader.getInstance().displayImage(myimg, localPath);
        }

        return currentView;
    }

    /**
     * Removing by index shifts later items down by one, and the refresh that follows rebinds them
     * at their new positions. A null list makes this a no-op.
     */
    public void removeItem(int position) {

            if (items != null) {
                items.remove(position);
                notifyDataSetChanged();
            }

    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }
}
