/*
 * Fills a three-column RecyclerView grid of menu entries from a list of MenuBean.
 * createMenuViewHolder inflates each cell and caches its views in a MenuViewHolder.
 * bindMenuViewHolder sets the title, picks the icon by menu id, shows a count badge on one entry,
 * attaches a MainMenuClickListener and sets separator margins by the cell's column and row. The
 * menu list, badge count and click listener are set by the caller, and none of the setters
 * refreshes the grid, so changes show only on the next bind. The listener must be set before
 * binding for cells to get click handlers.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MenuBean;

import java.util.ArrayList;

/**
 * @category 首页菜单适配器
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder> {

    /**
     * Package-private so MainMenuClickListener can look up the tapped entry; null means an empty
     * grid.
     */
    ArrayList<MenuBean> menuList;
    private Context context;
    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        bindMenuViewHolder(holder, position);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }
    /**
     * Count shown on the badge of the entry that gets the member-manager icon; zero hides the
     * badge.
     */
    private int badgeCount = 0;

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
    public ArrayList<MenuBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<MenuBean> menuList) {
        this.menuList = menuList;
    }
    
    public MainMenuAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private so MainMenuClickListener reads it at click time; if it is null during
     * binding, cells get no click handler.
     */
    OnMenuClickListener listener;

    public interface OnMenuClickListener {
        void onMenuClick(View view, MenuBean bean);
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell layout params from the
        // RecyclerView, while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.main_item, parent,
                false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return menuList != null ? menuList.size() : 0;
    }

    /**
     * Expects menuList non-null and position in range; getItemCount keeps positions in range once
     * a list is set.
     */
    public void bindMenuViewHolder(MenuViewHolder holder, int position) {
    	Log.e("33333", ""+menuList.size());
        holder.title.setText(menuList.get(position).getMenyName());
        String id = menuList.get(position).getMenuId();
        Log.e("33333", position +"   "+ menuList.get(position).getMenyName()   +"  "+id);
        // Entries with an empty or null id get only their title, with no icon, click handler or
        // margin setup. An id matching no case gets no icon from this method but still gets click
        // handling and margins.
        if (!TextUtils.isEmpty(id)) {
            switch (id) {
                case "ffbeca16-6575-49b5-b687-200470f2466c":
                    holder.icon.setImageResource(R.drawable.main_cashieraccount);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466i":
                    holder.icon.setImageResource(R.drawable.main_goodsstorage);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466j":
                    holder.icon.setImageResource(R.drawable.main_inventorygoods);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466l":
                    holder.icon.setImageResource(R.drawable.main_orderlist);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466k":
                    holder.icon.setImageResource(R.drawable.main_storewallt);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466w":
                    holder.icon.setImageResource(R.drawable.main_collectionlist);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466e":
                    holder.icon.setImageResource(R.drawable.main_memberadd);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466h":
                    holder.icon.setImageResource(R.drawable.main_membermanager);
                    // Badge text is capped: 42 shows "42" and 150 shows "99+". Any nonzero count
                    // shows the button, and zero hides it.
                    if(badgeCount!=0){
                        if(badgeCount>99)
                            holder.memberNumberButton.setText("99+"); 
                        else
                            holder.memberNumberButton.setText(""+badgeCount);
                        holder.memberNumberButton.setVisibility(View.VISIBLE);
                    } else
                        holder.memberNumberButton.setVisibility(View.GONE);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466f":
                    holder.icon.setImageResource(R.drawable.main_recharge);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466m":
                    holder.icon.setImageResource(R.drawable.main_staff);
    			 break;
    		case "ffbeca16-6575-49b5-b687-200470f24662":
    			 holder.icon.setImageResource(R.drawable.main_integral_exchange);
    			 break;
                case "ffbeca16-6575-49b5-b687-200470f2466g":
                    holder.icon.setImageResource(R.drawable.main_upload);
                    break;
                case "ffbeca16-6575-49b5-b687-200470f2466n":
                    holder.icon.setImageResource(R.drawable.online_purchase);
                    break;
            }

            // A new listener is made on each bind, carrying this holder so the click resolves the
            // holder's position at tap time.
            if (listener != null) {
                holder.itemView.setOnClickListener(new MainMenuClickListener(this, holder));
            }
            // 3dp and 5dp are converted to pixels and truncated: at density 2.0 they give 6 and 10
            // px, and at 1.5 they give 4 and 7 px.
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources()
                    .getDisplayMetrics());
            
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources()
                    .getDisplayMetrics());
            // Grid of three columns: adjust the separator margins by column and row
            if((position+1)%3==1)
            {
            	// First column, where (position+1)%3 is 1. The left separator gets a bottom margin
            	// only when fewer than three entries remain from this one: for example, 7 items at
            	// position 6, since 7-6=1.
            	if(getItemCount()-position<3){
            		RelativeLayout.LayoutParams layoutParams;
					layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
					layoutParams.setMargins(0, 0, 0, top);
					holder.leftImage.setLayoutParams(layoutParams);
				}
            	// The first column's bottom separator is indented on the left by the 5dp value.
            	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bottomImage.getLayoutParams();
        		layoutParams.setMargins(right, 0, 0, 0);
        		holder.bottomImage.setLayoutParams(layoutParams);
            }else if((position+1)%3==2)
            {
            	// Middle column: position 1 in the top row gets a top margin on the left
            	// separator. Otherwise, when fewer than three entries remain, as with 8 items at
            	// position 7 (8-7=1), it gets a bottom margin instead.
            	if(position<3){
            		RelativeLayout.LayoutParams layoutParams;
					layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
					layoutParams.setMargins(0, top, 0, 0);
					holder.leftImage.setLayoutParams(layoutParams);
            	}else if(getItemCount()-position<3){
            		RelativeLayout.LayoutParams layoutParams;
            		layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
            		layoutParams.setMargins(0, 0, 0, top);
            		holder.leftImage.setLayoutParams(layoutParams);
            	}
            	// Middle cells' bottom separator has no margins.
            	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bottomImage.getLayoutParams();
        		layoutParams.setMargins(0, 0, 0, 0);
        		holder.bottomImage.setLayoutParams(layoutParams);
            }else if((position+1)%3==0)
            {
            	// Third column: position 2 in the top row gets a top margin on the left separator.
            	// Otherwise only the final item gets a bottom margin, for example 9 items at
            	// position 8.
            	if(position<3){
            		RelativeLayout.LayoutParams layoutParams;
					layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
					layoutParams.setMargins(0, top, 0, 0);
					holder.leftImage.setLayoutParams(layoutParams);
            	}else if(getItemCount()==position+1){
            		
            		RelativeLayout.LayoutParams  layoutParams;
            		layoutParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
            		layoutParams.setMargins(0, 0, 0, top);
            		holder.leftImage.setLayoutParams(layoutParams);
		        }
        			// The third column's bottom separator is indented on the right by the 5dp
        			// value.
        			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bottomImage.getLayoutParams();
        			layoutParams.setMargins(0, 0, right, 0);
        			holder.bottomImage.setLayoutParams(layoutParams);
            }
            
            // When the count isn't a multiple of three, the last row is short and its last cell
            // shows the right separator: 7 items makes position 6 show it, while 9 items shows
            // none.
            if(getItemCount()==position+1&&getItemCount()%3!=0){
            	holder.rightImage.setVisibility(View.VISIBLE);
            }
            
        }

    }

    /**
     * Finds the cell's views once at creation so binding doesn't search the view tree on every
     * bind.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
    	
        private ImageView icon;
        private ImageView rightImage;
        private ImageView bottomImage;
        private ImageView leftImage;
        private TextView title;
        private Button memberNumberButton;

        public MenuViewHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(R.id.main_item_imageview);
            title = (TextView) view.findViewById(R.id.main_item_textview);
            leftImage = (ImageView) view.findViewById(R.id.iv_left);
            bottomImage = (ImageView) view.findViewById(R.id.iv_bottom);
            rightImage = (ImageView) view.findViewById(R.id.iv_right);
            memberNumberButton = (Button) view.findViewById(R.id.btn_member_number);
            
        }

    }

}
