/*
 * Shows a list of image references as picker cells, each with its delete icon hidden. When asked
 * for a view while the list is empty, it falls back to an add-item layout. The adapter keeps the
 * caller's list by reference, so removeImage changes that list too.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class ImagePickerAdapter extends BaseAdapter {

    private Context context;
    private List<String> images;

    public ImagePickerAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Null images count as zero items.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no images, the add-item layout is returned instead of a picker cell.
        if (images == null || images.size() == 0) {
            return LayoutInflater.from(context).inflate(R.layout.addnewitem,null);
        }

        // convertView is not reused; every call inflates a fresh cell.
        View view = LayoutInflater.from(context).inflate(R.layout.product_selitem, null);
        ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.myimg);
        ImageView dele = (ImageView) ViewFinder.findView(view, R.id.iv_image_delete);
        dele.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(imageView, images.get(position));
        return view;
    }

    public void removeImage(int index) {
        if (images == null) {
            return;
        }
        // Throws IndexOutOfBoundsException when index is outside the list; on success,
        // notifyDataSetChanged redraws the views.
        images.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
