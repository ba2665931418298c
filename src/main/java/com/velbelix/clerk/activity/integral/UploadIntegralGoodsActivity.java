/*
 * Screen for uploading a goods item with a points price, combining a barcode scanner view, barcode
 * and product inputs, and a photo grid. loadProduct looks up a barcode through a callback that
 * holds this activity, and onProductSelected locks the fields for a chosen product and lists its
 * photos. Photos come from the camera or the gallery, pass through the back handler, then go from
 * the UI handler to ApiClient.uploadImage with a file hash. Saving validates the form. For own
 * goods (myGoods) it then sets only the points; otherwise it uploads the full item with the grid's
 * upload ids joined. Form state is written to and read from the saved-instance bundle across
 * recreation.
 */
package com.velbelix.clerk.activity.integral;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.EditItemAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.EditBean;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velbelix.clerk.http.ApiClient;
import com.google.zxing.client.android.BeepManager;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.FileHelper;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.ProductListDialog;
import com.velbelix.clerk.view.photo.PhotoPicker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_integral_goods_upload)
public class UploadIntegralGoodsActivity extends BusinessBaseActivity implements DialogInterface.OnDismissListener, PhotoPicker.PhotoPickerListener, ProductListDialog.ProductSelectListener
{
    @ViewInject(R.id.et_goods_name)
    InputMedthEditText nameInput;
    @ViewInject(R.id.et_goods_retailprice)
    InputMedthEditText retailPriceInput;
    @ViewInject(R.id.et_goods_vipprice)
    InputMedthEditText vipPriceInput;

    @ViewInject(R.id.et_goods_integral)
    InputMedthEditText integralInput;

    @ViewInject(R.id.et_goods_barcode)
    InputMedthEditText barcodeInput;

    @ViewInject(R.id.gv_goods_image)
    CommonGridView imageGrid;


    EditItemAdapter editAdapter;
    /**
     * Backing list for the photo grid. It starts with one EditBean that has no photo, and the save
     * paths skip any item whose PhotoInfo is null when collecting ids.
     */
    ArrayList<EditBean> editBeans = new ArrayList<>();

    @ViewInject(R.id.dbv_barcode_scanner)
    DecoratedBarcodeView barcodeView;

    /**
     * Each lifecycle method below forwards to this manager, which drives the scanner view.
     */
    private CaptureManager captureManager;

    BarcodeCallback barcodeCallback;


    BeepManager photoHelper;


    /**
     * Target of the camera intent. It is kept across recreation under "path" so onActivityResult
     * can still find the shot.
     */
    private File photoFile;
    /**
     * While true, each onResume sends message 1 to handler; the value survives recreation as
     * "isscan".
     */
    boolean scanMode = true;
    /**
     * Request code for the gallery picker. It differs from the camera's 1 and the permission code
     * 101, though the request-code parameters below shadow this name.
     */
    private final int requestCode = 66;//photo picker requestcode
    /**
     * Cleared by onDismiss when a ProductListDialog closes.
     */
    ProductListDialog loadingDialog;

    boolean uploading = false;

    boolean canEdit = true;//标记是否可以编辑

    /**
     * setEditable(true) empties this and onProductSelected sets it. For non-own goods it is also
     * sent with uploadIntegralGoods.
     */
    String goodsId = "";

    boolean myGoods = false;//标记是否为我自己的商品


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle("上传积分商品");
        Log.e("运行", "oncreate");

        editAdapter = new EditItemAdapter(this);
        // The single empty item keeps the grid non-empty before any photo exists.
        editBeans.add(new EditBean());
        editAdapter.setItems(editBeans);
        imageGrid.setAdapter(editAdapter);

        barcodeInput.addTextChangedListener(new UploadIntegralGoodsTextWatcher(this));

        captureManager = new CaptureManager(this, barcodeView);
        photoHelper = new BeepManager(this);
        // Runs after the manager is built on barcodeView, so intent options apply to that view.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        barcodeView.setStatusText(getResources().getString(R.string.scan_product_code));

        barcodeCallback = new UploadIntegralGoodsScanCallback(this);

        // Focus starts on the barcode input, and its editor-action and focus listeners are
        // attached just below.
        barcodeInput.requestFocus();
        barcodeInput.setOnEditorActionListener(new UploadIntegralGoodsEditorActionListener(this));
        barcodeInput.setOnFocusChangeListener(new UploadIntegralGoodsFocusListener(this));

        imageGrid.setOnItemClickListener(new UploadIntegralGoodsPhotoClickListener(this));


        // Creates the external-storage folder that capturePhoto writes its image files into.
        if (!(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter").exists()))
        {
            (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter")).mkdirs();
        }
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        captureManager.onResume();

        // Re-arms the scanner handler on every resume while in scan mode, including after
        // returning from the camera or gallery.
        if (scanMode)
        {
            handler.sendEmptyMessage(1);
        }
    }


    /**
     * Clears the upload and own-goods flags before each lookup, so a myGoods left from an earlier
     * product does not carry into the next save. The callback gets the barcode as well as this
     * activity.
     */
    void loadProduct(final String barcode)
    {
        uploading = false;
        myGoods = false;

        ApiClient.getProductByBarcode(barcode, new UploadIntegralGoodsProductLoadCallback(this,barcode));
    }

    /**
     * Locking the fields moves focus to the points input, which always stays editable. Unlocking
     * clears goodsId, so a later uploadIntegralGoods call sends an empty id.
     */
    void setEditable(boolean state)
    {
        canEdit = state;
        nameInput.setEnabled(state);
        vipPriceInput.setEnabled(state);
        retailPriceInput.setEnabled(state);
        barcodeInput.setEnabled(state);

        if (!state)
        {
            integralInput.requestFocus();
        }
        else
        {
            goodsId = "";
        }


    }

    @Override
    protected void onPause()
    {
        super.onPause();


        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Every permission result goes to the scanner first. Code 101, with its first permission
        // granted, then opens the photo picker with this activity as listener.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            PhotoPicker.setListener(this);
            PhotoPicker.show();
        }
    }

    /**
     * Text whose chars all fit ISO-8859-1 is turned back into those bytes and read as GB2312;
     * other text is returned unchanged. If either charset is unsupported, the result stays "".
     */
    protected String convertCharset(String unproceeString)
    {
        String result = "";
        try
        {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(unproceeString))
            {
                result = new String(unproceeString.getBytes("ISO-8859-1"), "GB2312");
                Log.i("1234      ISO8859-1", result);

            }
            else
            {
                Log.i("1234      stringExtra", unproceeString);
                result = unproceeString;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Locks the form, then replaces every grid item, the empty starter included, with the
     * product's photos. Each map entry becomes an EditBean whose upload id is the key and whose
     * photo path is the value.
     */
    @Override
    public void onProductSelected(ProductDtlBean dtlBean)
    {
        setEditable(false);
        editBeans.clear();

        nameInput.setText(dtlBean.getGoodsTitle());

        retailPriceInput.setText("" + dtlBean.getRetailPrice());

        // Set after setEditable(false), which leaves goodsId alone. A later setEditable(true)
        // would clear it.
        goodsId = dtlBean.getId();

        vipPriceInput.setText("" + dtlBean.getVipPrice());

        if (dtlBean.getPhotoList() != null && dtlBean.getPhotoList().size() > 0)
        {
            for (String key : dtlBean.getPhotoList().keySet())
            {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(dtlBean.getPhotoList().get(key));
                EditBean temp = new EditBean();
                temp.setPhotoInfo(photoInfo);
                temp.setUploadId(key);
                editBeans.add(temp);
            }

        }

        editAdapter.setEditMode(true);
        editAdapter.notifyDataSetChanged();
    }




    @Event(R.id.iv_btn_list)
    private void onSaveClick(View view)
    {
        // Checks run in order: barcode, name, retail price, VIP price, points. The first failure
        // shows a message and stops the save.
        if (barcodeInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "条码为空，无法保存", "确定", false);
        }
        else if (nameInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品名称为空，无法保存", "确定", false);
        }
        else if (barcodeInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品名称为空，无法保存", "确定", false);
        }
        else if (retailPriceInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品零售价为空，无法保存", "确定", false);
        }
        else
        {
            try
            {
                // Prices parse as double, so "0.00" counts as zero. Any parse failure is caught
                // and shown as an input error instead.
                if (Double.parseDouble(retailPriceInput.getText().toString()) == 0)
                {
                    DialogHelper.showMessage("", "商品零售价不能为零", "确定", false);
                    return;
                }
            }
            catch (Exception ex)
            {
                DialogHelper.showMessage("", "商品零售价输入异常，请重新输入", "确定", false);
                return;
            }
            if (vipPriceInput.getText().toString().equals(""))
            {
                DialogHelper.showMessage("", "商品会员价为空，无法保存", "确定", false);
            }
            else
            {
                try
                {
                    if (Double.parseDouble(vipPriceInput.getText().toString()) == 0)
                    {
                        DialogHelper.showMessage("", "商品会员价不能为零", "确定", false);
                        return;
                    }
                }
                catch (Exception ex)
                {
                    DialogHelper.showMessage("", "商品会员价输入异常，请重新输入", "确定", false);
                    return;
                }
                if (integralInput.getText().toString().equals(""))
                {
                    DialogHelper.showMessage("", "积分数为空，无法保存", "确定", false);

                }
                else
                {
                    // Starts at 0, so unparseable points text lands in the "must be greater than
                    // 0" branch.
                    double integralNum = 0;

                    try
                    {
                        integralNum = Double.parseDouble(integralInput.getText().toString());
                    }
                    catch (Exception ex)
                    {
                    }
                    // For example, "50" opens the under-100 confirm with
                    // UploadIntegralGoodsBackCallback, while "150" calls uploadGoodsConfirmed
                    // directly.
                    if (integralNum == 0)
                    {
                        DialogHelper.showMessage("", "积分数必须大于0", "确定", false);

                    }
                    else if (integralNum < 100)
                    {
                        DialogHelper.showConfirmDialog("积分数小于100", new UploadIntegralGoodsBackCallback(this), "取消", "确定");

                    }
                    else
                    {
                        uploadGoodsConfirmed();
                    }
                }

            }
        }


    }




    final void uploadGoods()
    {

        // Only grid items with a photo count. The first becomes the main image id and the rest
        // form a comma list; for ids a, b and c this gives firstUploadId "a" and moreImages "b,c".
        String firstUploadId = "";
        StringBuilder moreImages = new StringBuilder();
        if (editAdapter.getItems().size() > 0)
        {
            for (int i = 0; i < editAdapter.getItems().size(); i++)
            {
                if (editAdapter.getItems().get(i).getPhotoInfo() != null)
                {
                    if (firstUploadId.equals(""))
                    {
                        firstUploadId = editAdapter.getItems().get(i).getUploadId();
                    }
                    else
                    {
                        moreImages.append(editAdapter.getItems().get(i).getUploadId()).append(",");
                    }

                }

            }
        }
        // Drops the comma left after the last id; with one photo or none, moreImages stays empty.
        if (moreImages.length() != 0)
        {
            moreImages.deleteCharAt(moreImages.length() - 1);
        }

        // For own goods only the points are sent, keyed by goodsId; the other fields and image ids
        // are not used on this path.
        if(myGoods){
            //积分提交
            ApiClient.setGoodsIntegral(goodsId, integralInput.getText().toString(),new UploadIntegralGoodsSaveCallback(this));
        }else{
            ApiClient.uploadIntegralGoods(barcodeInput.getText().toString(), nameInput.getText().toString(), retailPriceInput.getText().toString(), vipPriceInput.getText().toString(), firstUploadId, moreImages.toString(),  integralInput.getText().toString(), goodsId, new UploadIntegralGoodsUpdateCallback(this));
        }

    }



    /**
     * Same id collection and branching as uploadGoods. It differs only in its callbacks:
     * UploadIntegralGoodsCreateCallback and UploadIntegralGoodsEditCallback.
     */
    final void uploadGoodsConfirmed()
    {

        String firstUploadId = "";
        StringBuilder moreImages = new StringBuilder();
        if (editAdapter.getItems().size() > 0)
        {
            for (int i = 0; i < editAdapter.getItems().size(); i++)
            {
                if (editAdapter.getItems().get(i).getPhotoInfo() != null)
                {
                    if (firstUploadId.equals(""))
                    {
                        firstUploadId = editAdapter.getItems().get(i).getUploadId();
                    }
                    else
                    {
                        moreImages.append(editAdapter.getItems().get(i).getUploadId()).append(",");
                    }

                }

            }
        }
        if (moreImages.length() != 0)
        {
            moreImages.deleteCharAt(moreImages.length() - 1);
        }
        if(myGoods){
            //积分提交
            ApiClient.setGoodsIntegral(goodsId, integralInput.getText().toString(),new UploadIntegralGoodsCreateCallback(this));
        }else{
            ApiClient.uploadIntegralGoods(barcodeInput.getText().toString(), nameInput.getText().toString(), retailPriceInput.getText().toString(), vipPriceInput.getText().toString(), firstUploadId, moreImages.toString(),  integralInput.getText().toString(), goodsId, new UploadIntegralGoodsEditCallback(this));
        }

    }

    @Event(R.id.integral_upload)
    private void onSubmitClick(View view)
    {
        // This check is lighter than onSaveClick: prices only need to be non-empty, not parseable
        // or non-zero.
        if (barcodeInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "条码为空，无法保存", "确定", false);
        }
        else if (nameInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品名称为空，无法保存", "确定", false);
        }
        else if (barcodeInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品名称为空，无法保存", "确定", false);
        }
        else if (retailPriceInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品零售价为空，无法保存", "确定", false);
        }
        else if (vipPriceInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "商品会员价为空，无法保存", "确定", false);
        }

        else if (integralInput.getText().toString().equals(""))
        {
            DialogHelper.showMessage("", "积分数为空，无法保存", "确定", false);

        }
        else
        {
            double integralNum = 0;

            try
            {
                integralNum = Double.parseDouble(integralInput.getText().toString());
            }
            catch (Exception ex)
            {
            }
            // Points below 100 confirm through UploadIntegralGoodsRefreshCallback; 100 or more
            // call uploadGoods directly.
            if (integralNum == 0)
            {
                DialogHelper.showMessage("", "积分数必须大于0", "确定", false);

            }
            else if (integralNum < 100)
            {
                DialogHelper.showConfirmDialog("积分数小于100", new UploadIntegralGoodsRefreshCallback(this), "取消", "确定");

            }
            else
            {
                uploadGoods();
            }
        }
    }

    public void capturePhoto()
    {
        // The file is named "image" plus a ten-digit MMddHHmmss stamp inside the folder created in
        // onCreate. Its path is stored in photoFile before the camera starts with request code 1.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");
        String date = dateFormat.format(new Date());
        photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter" + File.separator + "image" + date + ".jpg");
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, 1);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Log.e("运行", "onsaveinstancestate");
        // Keys written here must match those read back in onRestoreInstanceState.
        captureManager.onSaveInstanceState(outState);
        if (photoFile != null)
            outState.putString("path", photoFile.getAbsolutePath());
        outState.putString("name", nameInput.getText().toString());
        outState.putString("vipprice", vipPriceInput.getText().toString());
        outState.putString("retailPrice", retailPriceInput.getText().toString());

        outState.putString("productcode", barcodeInput.getText().toString());


        outState.putBoolean("isscan", scanMode);
        outState.putString("id", goodsId);
        outState.putBoolean("canEdit", canEdit);
        outState.putBoolean("isMyselfGoods", myGoods);
        // The cast needs the adapter's list to be an ArrayList, as the editBeans handed to it are.
        outState.putParcelableArrayList("list", (ArrayList<EditBean>) editAdapter.getItems());
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e("运行", "onrestoreInstanceState");
        if (savedInstanceState != null)
        {
            // Each text is restored only when its key is present, so missing keys leave the inputs
            // as they are.
            if (savedInstanceState.getString("name") != null)
                nameInput.setText(savedInstanceState.getString("name"));
            if (savedInstanceState.getString("vipprice") != null)
                vipPriceInput.setText(savedInstanceState.getString("vipprice"));
            if (savedInstanceState.getString("retailPrice") != null)
                retailPriceInput.setText(savedInstanceState.getString("retailPrice"));

            if (savedInstanceState.getString("productcode") != null)
                barcodeInput.setText(savedInstanceState.getString("productcode"));

            if (savedInstanceState.getString("path") != null)
                photoFile = new File(savedInstanceState.getString("path"));
            // An absent or empty saved list keeps the starter item from onCreate.
            if (savedInstanceState.getParcelableArrayList("list") != null && savedInstanceState.getParcelableArrayList("list").size() > 0)
            {
                editBeans = savedInstanceState.getParcelableArrayList("list");
                editAdapter.setItems(editBeans);
                editAdapter.notifyDataSetChanged();
            }
            scanMode = savedInstanceState.getBoolean("isscan", true);
            // goodsId is read before setEditable(false) runs below, and locking does not clear it.
            goodsId = savedInstanceState.getString("id");
            // A missing key reads as false and locks the fields. A restored true leaves them as
            // onCreate set them.
            canEdit = savedInstanceState.getBoolean("canEdit", false);
            if (!canEdit)
                setEditable(false);
            myGoods = savedInstanceState.getBoolean("isMyselfGoods", false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Ignores the request and result codes and acts only if the camera file exists. It then
        // shows the loading dialog and sends message 1 to the back handler.
        if (photoFile != null && photoFile.exists())
        {
            LoadingDialogManager.getInstance().show();
            ImageFileSaver.getFileSize(photoFile.getAbsolutePath(), 3);
            sendHandlerMessage(getBackHandler(), 1, null);

        }
    }

    //照片加载完毕
    @Override
    public void onBackProcessHandleMessage(Message msg)
    {
        // Message 1 means a camera shot at photoFile; any other message carries a PhotoInfo under
        // "photoinfo". FileHelper processes the photo's path before the size is logged and the
        // PhotoInfo is sent to the UI handler as message 0.
        PhotoInfo photoInfo;
        if (msg.what == 1)
        {
            photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath(photoFile.getAbsolutePath());
        }
        else
        {
            photoInfo = (PhotoInfo) msg.getData().get("photoinfo");
        }

        FileHelper.processImageFile(photoInfo.getPhotoPath());

        Logger.log(String.format("_________compressed:%s", ImageFileSaver.getFileSize(photoInfo.getPhotoPath(), 3)));

        Bundle arg = new Bundle();
        arg.putSerializable("photoinfo", photoInfo);
        // Uses the same "photoinfo" key that onUiHandleMessage reads.
        sendHandlerMessage(getUiHandler(), 0, arg);
    }


    @Override
    public void onUiHandleMessage(Message msg)
    {
        PhotoInfo photo = (PhotoInfo) msg.getData().get("photoinfo");
        // The signature is taken from the file as it is after compression in onBackProcessHandleMessage.
        String sign = AppInfo.getFileHash(photo.getPhotoPath());
        // Closes the loading dialog and the picker before the upload starts. The upload callback
        // receives both this activity and the PhotoInfo.
        LoadingDialogManager.getInstance().dismissDialog();
        PhotoPicker.dismiss();
        ApiClient.uploadImage(photo.getPhotoPath(), sign,new UploadIntegralGoodsImageUploadCallback(this,photo));
    }



    @Override
    public void onCameraSelected()
    {
        capturePhoto();
    }

    @Override
    public void onGallerySelected()
    {
        // Opens single-photo gallery picking with requestCode 66; the choice comes back to
        // galleryListener.
        GalleryFinal.openGallerySingle(requestCode, galleryListener);
    }

    private GalleryFinal.OnHanlderResultCallback galleryListener = new UploadIntegralGoodsPhotoPickCallback(this);


    /**
     * Only a closing ProductListDialog clears the field; other dialogs are ignored.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {

        if (dialog instanceof ProductListDialog)
        {
            loadingDialog = null;
        }
    }

    /**
     * Pairs a product list with an index. As an inner class, each instance keeps a reference to
     * this activity.
     */
    public class ProductState
    {
        private List<ProductDtlBean> products;
        private int index;

        public List<ProductDtlBean> getProducts()
        {
            return products;
        }

        public void setProducts(List<ProductDtlBean> products)
        {
            this.products = products;
        }

        public int getIndex()
        {
            return index;
        }

        public void setIndex(int index)
        {
            this.index = index;
        }
    }

    /**
     * Field initializers run before onCreate, so handler exists by the time onResume sends message
     * 1.
     */
    Handler handler = new UploadIntegralGoodsHandler(this);
}
