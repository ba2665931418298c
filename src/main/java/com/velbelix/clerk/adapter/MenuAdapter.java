/*
 * Binds the main menu grid, laid out in rows of three. Each MenuBean gets its name, an icon chosen
 * by its menu id, an optional badge, and margin and divider adjustments that depend on its column
 * and row. Clicks go through MenuClickListener, which reads menus and listener from this adapter
 * at click time. The badge count is shown on a single menu id and is read on each bind, so a
 * change needs notifyDataSetChanged to appear.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so MenuClickListener can look up the clicked MenuBean by position.
     */
    ArrayList<MenuBean> menus;
    MainMenuAdapter.OnMenuClickListener listener;
    /**
     * Used for one menu's badge: 0 hides the badge, and values above 99 show as "99+".
     */
    private int badgeCount = 0;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    public void setOnMenuClickListener(MainMenuAdapter.OnMenuClickListener listener) {
        this.listener = listener;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public ArrayList<MenuBean> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<MenuBean> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus != null ? menus.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menus != null ? menus.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_item, null,false);
        }
        ImageView iconView = (ImageView) ViewFinder.findView(convertView, R.id.main_item_imageview);
        TextView titleView = (TextView) ViewFinder.findView(convertView, R.id.main_item_textview);
        ImageView ivLeft = (ImageView) ViewFinder.findView(convertView, R.id.iv_left);
        ImageView ivBottom = (ImageView) ViewFinder.findView(convertView, R.id.iv_bottom);
        ImageView ivRight= (ImageView) ViewFinder.findView(convertView, R.id.iv_right);
        Button memberNumber= (Button) ViewFinder.findView(convertView, R.id.btn_member_number);
        RelativeLayout rlContent= (RelativeLayout) ViewFinder.findView(convertView, R.id.rl_content);
        titleView.setText(menus.get(position).getMenyName());
        String menuId = menus.get(position).getMenuId();
        Log.e("33333", position + "   " + menus.get(position).getMenyName() + "  " + menuId);
        // Hidden first because convertView may be recycled from the row that showed the badge;
        // only the matching case below turns it back on.
        memberNumber.setVisibility(View.GONE);
        // Icons are picked by exact menu id string. An id not listed falls to default and leaves
        // the icon as it was on the inflated or recycled view.
        switch (menuId) {
            case "ffbeca16-6575-49b5-b687-200470f2466c": // 收银台
                iconView.setImageResource(R.drawable.main_cashieraccount);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466e": // 新增会员
                iconView.setImageResource(R.drawable.main_memberadd);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466f": // 会员充值
                iconView.setImageResource(R.drawable.main_recharge);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466j": // 库存查询
                iconView.setImageResource(R.drawable.main_inventorygoods);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466h": // 会员管理
                iconView.setImageResource(R.drawable.main_membermanager);
                if(getBadgeCount() != 0) {
                    // For example, a count of 150 shows "99+" and a count of 7 shows "7".
                    if (getBadgeCount() > 99) {
                        memberNumber.setText("99+");
                    } else {
                        memberNumber.setText("" + getBadgeCount());
                    }
                    memberNumber.setVisibility(View.VISIBLE);
                } else {
                    memberNumber.setVisibility(View.GONE);
                }
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466i": // 更新库存
                iconView.setImageResource(R.drawable.main_goodsstorage);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466g": // 填报库存
                iconView.setImageResource(R.drawable.main_upload);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466w":// 代收货订单
                iconView.setImageResource(R.drawable.main_collectionlist);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466k": // 门店钱包
                iconView.setImageResource(R.drawable.main_storewallt);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466l": // 订单列表
                iconView.setImageResource(R.drawable.main_orderlist);
                break;
            case "ffbeca16-6575-49b5-b687-200470f24662": // 积分兑换
                iconView.setImageResource(R.drawable.main_integral_exchange);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466m":
                iconView.setImageResource(R.drawable.main_staff);
                break;
            case "ffbeca16-6575-49b5-b687-200470f2466n":
                iconView.setImageResource(R.drawable.online_purchase);
                break;
            default:
                break;
        }
        // 3dp and 5dp are converted to pixels for this display. The int casts below drop the
        // fraction, so at density 1.5 they give 4 and 7.
        float  m  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        float  n  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        int mM = (int) m;
        int nM = (int) n;
        // ivLeft's margins are reset to zero first, because a recycled view keeps the margins set
        // for its earlier position.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
        leftParams.setMargins(0, 0, 0, 0);
        ivLeft.setLayoutParams(leftParams);
        // First column (positions 0, 3, 6...): ivLeft gets a bottom margin when fewer than three
        // items remain from here. With 8 items, position 6 qualifies (8-6=2); with 9 items it does
        // not (9-6=3). ivBottom gets a left inset of the 5dp value.
        if ((position+1)%3 == 1) {
            if(getCount()-position <3){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();

                linearParams.setMargins(0, 0, 0, mM);
                ivLeft.setLayoutParams(linearParams);
            }

            // Every branch sets all four ivBottom margins, so none carry over from a recycled
            // view.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();

            linearParams.setMargins(nM, 0, 0, 0);
            ivBottom.setLayoutParams(linearParams);
        } else if ((position+1)%3 == 2) {
            if(position<3){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();

                linearParams.setMargins(0, mM, 0, 0);
                ivLeft.setLayoutParams(linearParams);
            } else if(getCount()-position <3){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();

                linearParams.setMargins(0, 0, 0, mM);
                ivLeft.setLayoutParams(linearParams);
            }
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();

            linearParams.setMargins(0, 0, 0, 0);
            ivBottom.setLayoutParams(linearParams);
        } else if ((position+1)%3 == 0) {
            if(position<3){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();

                linearParams.setMargins(0, mM, 0, 0);
                ivLeft.setLayoutParams(linearParams);
            } else if(getCount() == position+1){
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();

                linearParams.setMargins(0, 0, 0, mM);
                ivLeft.setLayoutParams(linearParams);
            }
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivBottom.getLayoutParams();

            linearParams.setMargins(0, 0, nM, 0);
            ivBottom.setLayoutParams(linearParams);
        }
        // When the last row is incomplete, e.g. 7 or 8 items, ivRight is shown on the final item.
        // Otherwise, as with 9 items, it stays hidden.
        ivRight.setVisibility(View.GONE);
        if(getCount() == position+1) {
            if (getCount() % 3 == 0) {
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
        }
        // A new listener per bind carries this position; the MenuBean itself is looked up when the
        // cell is clicked.
        rlContent.setOnClickListener(new MenuClickListener(this,position));
        return convertView;
    }
}
