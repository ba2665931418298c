/*
 * Shows the store profile and lets the user change its avatar, name and address. Profile data
 * comes from ApiClient.getPersonalInfo through StoreInfoLoadCallback. onPersonalInfoLoaded sets
 * userType, which gates the name and address rows, and showPersonalInfo fills the views and keeps
 * the address and id paths for the address editor. Name and address edits return through
 * onActivityResult, and a new address is also sent to the server. A camera photo goes from
 * onActivityResult to the back handler, which prepares the file, and then to the UI handler, which
 * uploads it and shows it in the avatar view.
 */
package com.velbelix.clerk.activity.set;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.FileHelper;
import com.velbelix.clerk.util.Logger;
import com.velbelix.clerk.view.CircleImageView;
import com.velbelix.clerk.view.photo.PhotoPicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_store_information)
public class StoreInformationActivity extends BusinessBaseActivity implements PhotoPicker.PhotoPickerListener {
    /**
     * Request codes for the name and address editors; onActivityResult pairs each with the result
     * code its editor sets.
     */
    public static final int REQUEST_NAME=1;
    public static final int REQUEST_ADDRESS=3;
    public static final String EXTRA_NAME="name";
    @ViewInject(R.id.image_head)
    private CircleImageView headImageView;
    @ViewInject(R.id.store_name)
    private TextView storeNameView; //姓名
    @ViewInject(R.id.store_address)
    private TextView storeAddressView; //地址
    @ViewInject(R.id.tv_phone_number)
    private TextView phoneView;
    @ViewInject(R.id.image_right_address)
    private ImageView addressArrow;
    @ViewInject(R.id.image_right_name)
    private ImageView nameArrow;

    /**
     * Name path and id path of the current address, passed to StoreAddressActivity and replaced by
     * its result; both stay empty until showPersonalInfo runs.
     */
    private String addressText="";
    private String idPath="";

    /**
     * Camera output file. It is saved and restored through the instance state under "photoFile",
     * so the path survives the activity being recreated while the camera app is in front.
     */
    private File photoFile;
    private String userType;
    PersonalInformationBean personalInfo;
    FileUploadResultBean uploadResult;
    /**
     * Gallery picks are delivered to this PhotoPickCallback.
     */
    private GalleryFinal.OnHanlderResultCallback photoCallback = new PhotoPickCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.personal_center));
        loadPersonalInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    private void loadPersonalInfo() {
        ApiClient.getPersonalInfo(new StoreInfoLoadCallback(this), true);
    }

    /**
     * userType is assigned only here; until it has run, taps on the name and address rows do
     * nothing.
     */
    public void onPersonalInfoLoaded(PersonalInformationBean info) {
        super.hideLoading();
        userType=info.getUserType();
        // equals is called on the user type, so it must not be null. Type "2" hides the edit
        // arrows, and the row handlers act only for "1".
        if(userType.equals("2")){
            nameArrow.setVisibility(View.GONE);
            addressArrow.setVisibility(View.GONE);
        }
    }

    void showPersonalInfo(PersonalInformationBean info) {
        ImageLoader.getInstance().displayImage(headImageView, info.getLogoId());
        storeNameView.setText(info.getShopName());
        storeAddressView.setText(info.getAddress());
        // Kept together with idPath so the address editor can split both paths the same way.
        addressText=info.getAddress();
        idPath=info.getIdPath();
        phoneView.setText(info.getPhoneNumber());
    }



    @Event(R.id.layout_head)
    private void onHeadClick(View view) {

            // On API 23 and later the picker opens only once storage write permission is held.
            // Otherwise permission is requested with code 101, and onRequestPermissionsResult
            // opens the picker if it is granted.
            if (Build.VERSION.SDK_INT >= 23) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if(permissionCheck != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);

                }else{
                    PhotoPicker.setListener(this);
                    PhotoPicker.show();
                }
            }else {
                PhotoPicker.setListener(this);
                PhotoPicker.show();
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode==101){
            // A denied or cancelled request, which can arrive with empty results, leaves the
            // picker closed.
            if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.setListener(this);
                PhotoPicker.show();
            }
        }
    }

    @Event(R.id.layout_name)
    private void onNameClick(View view) {
        if("1".equals(userType)) {
            Navigator.getInstance().openUpdateName(EXTRA_NAME, storeNameView.getText().toString(), REQUEST_NAME);
        }
    }

    @Event(R.id.layout_address)
    private void onAddressClick(View view) {
        if("1".equals(userType)) {
            Navigator.getInstance().openStoreAddress(addressText, idPath);
        }
    }

    @Override
    public void onCameraSelected() {
        openCamera();
    }

    @Override
    public void onGallerySelected() {
        // Single-photo gallery pick; the result goes to photoCallback.
        GalleryFinal.openGallerySingle(1, photoCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_NAME && resultCode == UpdateNameActivity.REQUEST_NAME_RESULT) {
            //姓名
            storeNameView.setText(data.getStringExtra(UpdateNameActivity.EXTRA_NEW_NAME));

        } else if (requestCode == REQUEST_ADDRESS && resultCode == StoreAddressActivity.RESULT_ADDRESS) {
            //地址
            addressText=data.getStringExtra(StoreAddressActivity.EXTRA_ADDRESS);
            idPath=data.getStringExtra(StoreAddressActivity.EXTRA_ID);
            storeAddressView.setText(addressText);
            // Only the last id segment and the detail text are sent; see updateAddress.
            updateAddress(addressText,idPath);

        } else if(requestCode == 88 && photoFile != null) {
            //相机
            if(photoFile!=null&&photoFile.exists()){
                LoadingDialogManager.getInstance().show();
                ImageFileSaver.getFileSize(photoFile.getAbsolutePath(), 3);
                // A message with what == 1 marks a camera photo in onBackProcessHandleMessage, which rebuilds
                // the PhotoInfo from photoFile.
                sendHandlerMessage(getBackHandler(), 1, null);
            }
        }




    }

    /**
     * Sends the lowest selected region id and the detail text. Both paths are split with the id
     * count as the name limit, then the last element of each is taken; e.g.
     * "000000000000_11_1101_5" and "P_C_S_No. 3" each split into four parts, sending "5" and "No.
     * 3".
     */
    private void updateAddress(String address,String id){
        String [] ids =id.split("_");
        String [] addresses =address.split("_", ids.length);
        Logger.error("ADDRESS",addresses[addresses.length-1]);
        Logger.error("ID",ids[ids.length-1]);
        ApiClient.updateStoreAddress(ids[ids.length-1],addresses[addresses.length-1],new StoreInfoUpdateCallback(this));
    }

    @Override
    public void onBackProcessHandleMessage(Message msg) {
        PhotoInfo photo = null;
        // what == 1: the photo was just taken with the camera
        if (msg.what == 1) {
            photo = new PhotoInfo();
            photo.setPhotoPath(photoFile.getAbsolutePath());


        } else {
            // Any other code must carry a PhotoInfo under "photoinfo" in its data.
            photo = (PhotoInfo) msg.getData().get("photoinfo");
        }
        // The file is processed here, on the back handler, before the UI step reads the same path.
        FileHelper.processImageFile(photo.getPhotoPath());
        Bundle argument = new Bundle();
        // Key "photoinfo" is read back in onUiHandleMessage.
        argument.putSerializable("photoinfo", photo);
        sendHandlerMessage(getUiHandler(), 0, argument);
        super.onBackProcessHandleMessage(msg);

    }

    @Override
    public void onUiHandleMessage(Message msg) {
        super.onUiHandleMessage(msg);
        PhotoInfo photo = (PhotoInfo) msg.getData().get("photoinfo");
        // The file's hash becomes the upload name, and the upload runs with FileUploadCallback.
        // The avatar is then set from the local file right after the upload call.
        String fileName = AppInfo.getFileHash(photo.getPhotoPath());
        ApiClient.uploadFile(photo.getPhotoPath(),fileName,new FileUploadCallback(this));

        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPhotoPath());
        headImageView.setImageBitmap(bitmap);
        LoadingDialogManager.getInstance().dismissDialog();
        // Closing both the loading dialog and the picker ends the flow begun in onActivityResult
        // or the gallery callback.
        PhotoPicker.dismiss();
    }
    public void openCamera(){
        // Photos go in a "shoitwaiter" folder on external storage, created when missing.
        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter";
        File imageFolder =new File(imagePath);
        if(!imageFolder.exists()){
            imageFolder =new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter");
            imageFolder.mkdirs();
        }
        // Month-day-hour-minute-second stamp, so two captures in the same second reuse one file
        // name.
        SimpleDateFormat format=new SimpleDateFormat("MMddHHmmss");
        String time=format.format(new Date());
        // This path is kept in photoFile. onActivityResult and onBackProcessHandleMessage both read it after
        // the camera returns.
        photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter"+ File.separator + "image"+time + ".jpg");
        System.out.println("imagefile==============" + photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // Request code 88 is what onActivityResult matches for the camera result.
        startActivityForResult(intent, 88);
    }
}
