/*
 * Screen for setting the points price of an existing goods item that arrives as a parcelable in
 * the intent. onCreate reads the bean and a position, then bindGoodsData fills the product fields,
 * locks them, moves focus to the points input and shows the goods photos in a grid. Saving checks
 * the points text first. Values from 1 to 99 open a confirmation dialog with a
 * SetIntegralGoodsRetryCallback that holds this activity. Values of 100 or more go straight to
 * submitIntegral, which sends the goods id and points to ApiClient.setGoodsIntegral.
 */
package com.velbelix.clerk.activity.integral;

import android.os.Bundle;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.ImagePickerAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.IntegralGoodsBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_set_integral_goods)
public class SetIntegralGoodsActivity extends BusinessBaseActivity
{
    @ViewInject(R.id.product_code)
    private InputMedthEditText productCodeInput;
    @ViewInject(R.id.productTitle)
    private InputMedthEditText productTitleInput;
    @ViewInject(R.id.retailPrice)
    private InputMedthEditText retailPriceInput;
    @ViewInject(R.id.vipPrice)
    private InputMedthEditText vipPriceInput;
    @ViewInject(R.id.gv_goods_image)
    private CommonGridView goodsImageGrid;

    @ViewInject(R.id.integral_num)
    private InputMedthEditText integralNumInput;

    private IntegralGoodsBean goodsBean;
    private ImagePickerAdapter imageAdapter;

    private List<String> photoList=new ArrayList<>();
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("上传积分商品");
        getTitleBar().setLeftClickListener(new SetIntegralGoodsCloseListener(this));

        // goodsBean must be present, because bindGoodsData dereferences it without a null check.
        goodsBean = getIntent().getParcelableExtra("goodsBean");
        // The field is passed as its own default, so position keeps its initial 0 when the intent
        // has no "position" extra.
        position = getIntent().getIntExtra("position", position);

        bindGoodsData();
    }

    @Override
    public void bindGoodsData()
    {
        super.bindGoodsData();

        // Empty bean values leave the matching input as laid out, not blank-filled.
        if (StringUtils.isNotEmpty(goodsBean.getBarCode()))
        {
            productCodeInput.setText(goodsBean.getBarCode());
        }
        if (StringUtils.isNotEmpty(goodsBean.getGoodsTitle()))
        {
            productTitleInput.setText(goodsBean.getGoodsTitle());
        }
        if (StringUtils.isNotEmpty(goodsBean.getRetailPrice()))
        {
            retailPriceInput.setText(goodsBean.getRetailPrice());
        }
        if (StringUtils.isNotEmpty(goodsBean.getVipPrice()))
        {
            vipPriceInput.setText(goodsBean.getVipPrice());
        }

        // The product fields are display only; the points input is the one field left for the user
        // to change.
        productCodeInput.setEnabled(false);
        productTitleInput.setEnabled(false);
        retailPriceInput.setEnabled(false);
        vipPriceInput.setEnabled(false);

        integralNumInput.requestFocus();

        imageAdapter = new ImagePickerAdapter(this);

        // With no photo list, either null or empty, the grid shows just the logo, e.g. photoList
        // becomes [logo]. Otherwise every photo in the list is appended.
        if (goodsBean.getPhotoListImg() == null || goodsBean.getPhotoListImg().size()==0)
        {
            photoList.add(goodsBean.getLogoImg());
        }
        else
        {
            photoList.addAll(goodsBean.getPhotoListImg());
        }
        imageAdapter.setImages(photoList);
        goodsImageGrid.setAdapter(imageAdapter);
    }

    @Event(R.id.integral_save)
    private void onSaveClick(View view)
    {
        // Text such as "0" passes this emptiness check and is stopped by the next branch. For
        // example, "50" reaches the confirm dialog and "150" submits.
        if (!StringUtils.isNotEmpty(integralNumInput.getText().toString()))
        {
            DialogHelper.showMessage("", "积分数为空，无法保存", "确定", false);
        }
        else if (Integer.parseInt(integralNumInput.getText().toString()) <= 0)
        {
            DialogHelper.showMessage("", "积分数必须大于0", "确定", false);
        }
        else if (Integer.parseInt(integralNumInput.getText().toString()) > 0 && Integer.parseInt(integralNumInput.getText().toString()) < 100)
        {
            DialogHelper.showConfirmDialog("积分数小于100", new SetIntegralGoodsRetryCallback(this), "取消", "确定");
        }
        else
        {
            submitIntegral();
        }
    }

    /**
     * Sends the raw points text rather than a parsed number, keyed by the bean's id. The reply
     * goes to SetIntegralGoodsSaveCallback.
     */
    final void submitIntegral()
    {
        ApiClient.setGoodsIntegral(goodsBean.getId(), integralNumInput.getText().toString(),new SetIntegralGoodsSaveCallback(this));
    }
}
