/*
 * Shows menu permissions as a checkable list and collects the checked ones. Check state lives on
 * each MenuBean in menuList: getView reads it to color the name and set the box, and
 * PermissionCheckListener flips it and asks for a redraw. getCheckedMenus then copies the checked
 * menus into the selectedMenus list supplied by the caller.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    private Context context;
    private List<MenuBean> selectedMenus;
    List<MenuBean> menuList;
    public PermissionAdapter(Context context, List<MenuBean> menuList,List<MenuBean> selectedMenus) {
        this.context = context;
        this.menuList = menuList;
        this.selectedMenus=selectedMenus;
    }



    public List<MenuBean> getCheckedMenus(){
        // Appends to the caller's list without clearing it, so entries already there stay and a
        // second call adds each checked menu again.
        for(int i=0;i<menuList.size();i++){
            if(menuList.get(i).isCheck()){
                selectedMenus.add(menuList.get(i));
            }
        }
        return selectedMenus;
    }


    @Override
    public int getCount() {
        return menuList != null ? menuList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getMenu(position);
    }

    public MenuBean getMenu(int position) {
        // Unlike getCount, this assumes menuList is non-null.
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.staff_permission_item, null);
        }
        MenuBean menu = menuList.get(position);
        TextView tv_premission_name = (TextView) ViewFinder.findView(convertView, R.id.tv_premission_name);
        CheckBox checkBox = (CheckBox) ViewFinder.findView(convertView, R.id.cb_premission);
        tv_premission_name.setText(menu.getMenyName());
        // these two menus are always granted
        if(menuList.get(position).getMenuId().equals("ffbeca16-6575-49b5-b687-200470f2466c")||menuList.get(position).getMenuId().equals("ffbeca16-6575-49b5-b687-200470f2466f")){
            // This writes to the model, not only the view, so once their rows have been drawn
            // these menus also count as checked in getCheckedMenus.
            menuList.get(position).setCheck(true);
        }
        if (menuList.get(position).isCheck()) {
            tv_premission_name.setTextColor(context.getResources().getColor(R.color.font_color_1));
            checkBox.setChecked(true);
        } else {
            tv_premission_name.setTextColor(context.getResources().getColor(R.color.font_color_3));
            checkBox.setChecked(false);
        }
        // A new listener is set on every bind, so a recycled box always toggles the menu at its
        // current position.
        checkBox.setOnClickListener(new PermissionCheckListener(this, position));
        return convertView;
    }
}
