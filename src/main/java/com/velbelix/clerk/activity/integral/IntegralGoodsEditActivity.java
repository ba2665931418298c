/*
 * Edits the exchange points of one goods spec. The intent gives price, spec id, current points and
 * the item's list position, and the spec details are fetched by id. Code, title and prices are
 * read-only, so only the points field can be edited. Saving checks the points, then either sends
 * the update or asks for confirmation first. Remove asks before taking the goods out of the points
 * mall, and both save and remove do nothing while goodsInfo is null.
 */
package com.velbelix.clerk.activity.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.IntegralGoodsInfoBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.util.ViewFinder;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_set_integral_goods)
public class IntegralGoodsEditActivity extends BusinessBaseActivity {
    @ViewInject(R.id.product_code)
    InputMedthEditText codeInput;
    @ViewInject(R.id.productTitle)
    InputMedthEditText titleInput;
    @ViewInject(R.id.retailPrice)
    InputMedthEditText retailPriceInput;
    @ViewInject(R.id.vipPrice)
    InputMedthEditText vipPriceInput;
    @ViewInject(R.id.integral_num)
    InputMedthEditText integralInput;
    @ViewInject(R.id.gv_goods_image)
    CommonGridView imageGrid;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;
    @ViewInject(R.id.btn_remove)
    private Button removeButton;
    ImageListAdapter imageAdapter;
    IntegralGoodsInfoBean goodsInfo;//正在编辑的商品积分
    ArrayList<String> imagePaths;
    int position;//要编辑的商品积分的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("编辑积分商品");
        initView();
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        codeInput.setEnabled(false);
        titleInput.setEnabled(false);
        retailPriceInput.setEnabled(false);
        vipPriceInput.setEnabled(false);
        removeButton.setVisibility(View.VISIBLE);
        integralInput.requestFocus();
        submitButton.setText("保存");
        imageAdapter = new ImageListAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The price arrives under the "barcode" extra.
        String price = getIntentString("barcode");
        String goodsSpecId = getIntentString("goodsSpecid");//商品二级规格id
        int bouns = getIntent().getIntExtra("bonus", 0);//积分数
        position = getIntent().getIntExtra("position", 0);//该商品积分在列表中的位置
        // If price or spec id is empty, no details are fetched here, so save and remove keep
        // returning early.
        if(price.equals("") || goodsSpecId.equals("")){
            //商品信息缺失，无法进行积分编辑
            return;
        }
        // The callback is given the price and points taken from the intent.
        ApiClient.getGoodsSpecInfo(goodsSpecId,new GoodsEditInfoCallback(this,price,bouns));

    }

    @Event(R.id.btn_submit)
    private void onSubmitClick(View view) {
        if (goodsInfo == null) {
            return;
        }
        if(integralInput.getText().toString().equals("")){
            DialogHelper.showMessage("","请输入商品兑换积分","确定",false);
            return;
        }

        // Text that does not parse as an int, such as "abc" or a number past the int range, leaves
        // 0 and gets the must-be-above-0 message.
        int bounsNum = 0;
        try {
            bounsNum = Integer.parseInt(integralInput.getText().toString());
        } catch (Exception e) {

        }
        if (bounsNum == 0) {
            DialogHelper.showMessage("", "积分数必须大于0", "确定", false);
        } else if(bounsNum < 100){//积分低于100需要弹出提示
            DialogHelper.showConfirmDialog("积分数小于100分", new UpdateSpecConfirmListener(this, bounsNum), "取消", "确定");
        } else {
            ApiClient.updateGoodsBonus(bounsNum + "", goodsInfo.getGoodsSpecId(), new UpdateBonusCallback(this, bounsNum));
        }
    }


    @Event(R.id.btn_remove)
    private void onRemoveClick(View view) {
        if (goodsInfo == null) {
            return;
        }
        // The removal itself happens in SpecConfirmListener after the user confirms.
        DialogHelper.showConfirmDialog("确定将该商品移出积分商城", new SpecConfirmListener(this), "取消", "确定");
    }

    /**
     * Adapter for the image grid: each item is an image path, a null list means no items, and each
     * row hides its delete icon.
     */
    class ImageListAdapter extends BaseAdapter {
        private ArrayList<String> images;

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> imagePaths) {
            this.images = imagePaths;
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return images != null ? images.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered; a reused row gets its
                // image set again each time.
                convertView = LayoutInflater.from(IntegralGoodsEditActivity.this).inflate(R.layout.product_selitem, null);
            }
            ImageView image = ViewFinder.findView(convertView,R.id.myimg);
            ImageView delete = ViewFinder.findView(convertView,R.id.iv_image_delete);
            delete.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(image,images.get(position));
            return convertView;
        }
    }
}
