/*
 * Wraps one inflated list row and caches its child views by id, so repeated lookups skip
 * findViewById. The holder stores itself as the row's tag. When the list recycles the row, create
 * reads that tag and hands back the same holder with only its position updated. The setters look
 * up a child through the cache, set its text or image and return the holder, so calls can be
 * chained.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CommonViewHolder {
    private SparseArray<View> views;
    private View itemView;
    private int position;
    private Context context;

    public CommonViewHolder(Context context,int layoutId,ViewGroup parent,int position){
        // Passing the parent with attachToRoot false lets the row's layout parameters come from
        // the parent while the list itself attaches the row.
        View view = LayoutInflater.from(context).inflate(layoutId,parent,false);
        this.itemView = view;
        this.views = new SparseArray<View>();
        this.position = position;
        itemView.setTag(this);
    }

    /**
     * A non-null itemView must be a row built by this class, because its tag is cast back to a
     * CommonViewHolder.
     */
    public static CommonViewHolder create(Context context,View itemView,int layoutId,ViewGroup parent,int position){
        CommonViewHolder viewHolder = null;
        if(itemView==null){
            viewHolder = new CommonViewHolder(context,layoutId,parent,position);
        }else {
            viewHolder = (CommonViewHolder)itemView.getTag();
            viewHolder.position  = position;
        }
        return viewHolder;
    }

    public View getItemView(){
        return itemView;
    }
    /**
     * The result is cast to whatever type the caller assigns it to. A wrong type therefore fails
     * at the call site, and an id that is not found is cached as null and searched again on the
     * next call.
     */
    public <T extends View> T findView(int viewId){
        View view = views.get(viewId);
        if(view == null){
            view = itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    public CommonViewHolder setText2(int viewId,String text){
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setImageResource2(int viewId,int imgId){
        ImageView imageView = findView(viewId);
        imageView.setImageResource(imgId);
        return this;
    }

    public CommonViewHolder setImageBitmap2(int viewId, Bitmap bitmap){
        ImageView imageView = findView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }


}
