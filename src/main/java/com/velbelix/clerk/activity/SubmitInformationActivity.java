/*
 * Collects a store-opening submission: an ID number plus three photos (ID front, shop interior,
 * business license), each taken by camera or picked from the gallery, then processed, uploaded and
 * referenced by server ID in one final submit. A pick button records the slot in photoType and,
 * once storage permission is held, shows PhotoPicker. The camera path goes takePhoto,
 * onActivityResult, then a what=1 message to the background handler. The gallery path hands
 * galleryCallback to GalleryFinal. Both paths meet in onBackProcessHandleMessage, which processes
 * the file and forwards a "photoinfo" bundle to onUiHandleMessage for hashing and upload. Form
 * state survives recreation through onSaveInstanceState and onRestoreInstanceState.
 */
package com.velbelix.clerk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.velbelix.clerk.R;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.FileUploadResultBean;
import com.velbelix.clerk.image.ImageFileSaver;
import com.velbelix.clerk.util.AppInfo;
import com.velbelix.clerk.util.FileHelper;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;
import com.velbelix.clerk.view.RoundImageView;
import com.velbelix.clerk.view.photo.PhotoPicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_submit_information)
public class SubmitInformationActivity extends BusinessBaseActivity implements  PhotoPicker.PhotoPickerListener{
	@ViewInject(R.id.et_idnumber)
	InputMedthEditText idNumberEdit;
	
	@ViewInject(R.id.ib_id_positive)
	RoundImageView idPositiveImage;
	
	@ViewInject(R.id.ib_store_positive)
	RoundImageView shopPositiveImage;
	
	@ViewInject(R.id.ib_business_license)
	RoundImageView businessLicenseImage;

	@ViewInject(R.id.btn_skip)
	private Button skipButton;

	// 图片上传结果

	FileUploadResultBean	uploadResult;

	/**
	 * Slot the next photo belongs to: 1 is ID front, 2 is shop, 3 is business license, and 0 means
	 * no pick has started. It is set before any permission request, so a pick resumed after the
	 * permission dialog still targets the right slot, and it is saved and restored with the
	 * instance state.
	 */
	int	photoType	= 0;

	/**
	 * Camera output target created by takePhoto. onActivityResult and the background handler read
	 * it back, and it is saved under "path" so a camera result can still find it after recreation.
	 */
	private File	photoFile;
	
	/**
	 * Local file paths of the chosen images; onRestoreInstanceState decodes them to redraw the
	 * three previews.
	 */
	String idPhotoPath;
	String shopPhotoPath;
	String businessLicensePath;
	
	/**
	 * Server IDs of the uploaded photos. onSubmitClick refuses to submit until all three are
	 * non-null and non-empty.
	 */
	String idPhotoId;
	String shopPhotoId;
	String businessLicenseId;

	/**
	 * Receives gallery picks started by onGallerySelected.
	 */
	private GalleryFinal.OnHanlderResultCallback	galleryCallback	= new GalleryPhotoSelectCallback(SubmitInformationActivity.this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		getTitleBar().setTitle("开店资料提交");
		
		// The boolean "jump" extra decides whether the skip button shows; when it is absent it
		// defaults to false and the button is hidden.
		if(getIntent().getBooleanExtra("jump", false)) {
			skipButton.setVisibility(View.VISIBLE);
		} else {
			skipButton.setVisibility(View.GONE);
		}
		
		// Only a "type" extra of 7 loads the existing store info; a missing extra defaults to 4
		// and skips the load.
		if (getIntent().getIntExtra("type", 4) == 7) {
			ApiClient.loadStoreInfo(new StoreInfoLoadCallback(SubmitInformationActivity.this));
		}
		
		Log.e("运行", "oncreate");
	}

	/**
	 * On API 23 and above, a missing WRITE_EXTERNAL_STORAGE grant triggers a request with code 101
	 * and the picker is shown later from onRequestPermissionsResult. Below 23 the permission is
	 * granted at install, so the picker opens at once. The two other pick handlers follow the same
	 * pattern.
	 */
	@Event(R.id.ib_id_positive) private void pickIdPositivePhoto(View view) {
		photoType = 1;

		if (Build.VERSION.SDK_INT >= 23) {
            //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
        		PhotoPicker.setListener(SubmitInformationActivity.this);
        		PhotoPicker.show();
            }
        } else {
    		PhotoPicker.setListener(SubmitInformationActivity.this);
    		PhotoPicker.show();
        }
	}

	/**
	 * Same flow as the ID pick, with slot 2 for the shop photo.
	 */
	@Event(R.id.ib_store_positive) private void pickShopPhoto(View view) {
		photoType = 2;
		
		if (Build.VERSION.SDK_INT >= 23) {
            //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
            	PhotoPicker.setListener(SubmitInformationActivity.this);
        		PhotoPicker.show();
            }
        } else {
        	PhotoPicker.setListener(SubmitInformationActivity.this);
    		PhotoPicker.show();
        }
	}

	/**
	 * Same flow, with slot 3 for the business license.
	 */
	@Event(R.id.ib_business_license) private void pickBusinessLicensePhoto(View view) {
		photoType = 3;
		
		if (Build.VERSION.SDK_INT >= 23) {
            //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        101);
            } else {
        		PhotoPicker.setListener(SubmitInformationActivity.this);
        		PhotoPicker.show();
            }
        } else {
    		PhotoPicker.setListener(SubmitInformationActivity.this);
    		PhotoPicker.show();
        }
	}

	/**
	 * For request 101, only a non-empty result whose first entry is granted reopens the picker;
	 * the slot was already stored by the click. A denial or a cancelled request, which gives empty
	 * arrays, leaves the screen unchanged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		switch (requestCode) {
			case 101: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            		PhotoPicker.setListener(SubmitInformationActivity.this);
            		PhotoPicker.show();
				} 
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.e("运行", "onstop");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.e("运行", "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
		
	}
	
	@Override
	public void onCameraSelected() {
		takePhoto();
	}
	
	@Override
	public void onGallerySelected() {
		// Opens the gallery for a single image, with request code 1, and delivers the result to
		// galleryCallback.
		GalleryFinal.openGallerySingle(1, galleryCallback);
	}
	
	/**
	 * Ensures the "shoitwaiter" folder exists under external storage, then names the file "image"
	 * plus ten digits (month, day, hour, minute, second) and ".jpg". Two shots within the same
	 * second map to the same name.
	 */
	public void takePhoto() {
		// 准备缓存
		if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter")
				.exists()) {
			new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter")
					.mkdirs();
		}
		SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);

		photoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shoitwaiter"
				+ File.separator + "image" + str + ".jpg");
		System.out.println("imagefile==============" + photoFile);
		// 启动相机程序
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera app write the full-size image to photoFile instead of
		// returning a thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(intent, 112);
	}
	
	/**
	 * Success is judged by the camera having written photoFile, not by requestCode or resultCode.
	 * The what=1 message tells the background handler to build the photo from photoFile.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (photoFile != null && photoFile.exists()) {
			ImageFileSaver.getFileSize(photoFile.getAbsolutePath(), 3);
			sendHandlerMessage(getBackHandler(), 1, null);
		}
	}


	/**
	 * A message with what==1 means the camera path and wraps photoFile's path in a new PhotoInfo.
	 * Any other what value must carry a PhotoInfo under "photoinfo". After
	 * FileHelper.processImageFile runs on that path, the same PhotoInfo goes to the UI handler
	 * with what=0.
	 */
	@Override
	public void onBackProcessHandleMessage(Message msg) {
		Log.e("运行", "onBackProcessHandleMessage");
		PhotoInfo photoInfo;
		if (msg.what == 1) {
			photoInfo = new PhotoInfo();
			photoInfo.setPhotoPath(photoFile.getAbsolutePath());
		} else {
			photoInfo = (PhotoInfo) msg.getData().get("photoinfo");
		}
		FileHelper.processImageFile(photoInfo.getPhotoPath());

		Bundle data = new Bundle();
		data.putSerializable("photoinfo", photoInfo);
		sendHandlerMessage(getUiHandler(), 0, data);
		super.onBackProcessHandleMessage(msg);
	}

	/**
	 * Hashes the processed file and uploads it with that hash. PhotoUploadCallback receives the
	 * PhotoInfo so the result can be matched to the picked file. The picker is dismissed as soon
	 * as uploadImage returns.
	 */
	@Override
	public void onUiHandleMessage(Message msg) {
		super.onUiHandleMessage(msg);
		PhotoInfo photoInfo = (PhotoInfo) msg.getData().get("photoinfo");
		String hash = AppInfo.getFileHash(photoInfo.getPhotoPath());
		ApiClient.uploadImage(photoInfo.getPhotoPath(), hash, new PhotoUploadCallback(this, photoInfo));
		PhotoPicker.dismiss();

	}

	
	@Event(R.id.btn_skip)
	private void onSkipClick(View v) {
		// Asks for confirmation before skipping, with cancel and confirm labels;
		// SubmitConfirmCallback handles the answer.
		DialogHelper.showConfirmDialog("确定跳过资料审核吗？", new SubmitConfirmCallback(SubmitInformationActivity.this),
				"取消", "确定");
	}
	
	/**
	 * Checks run in order: ID number, ID photo, shop photo, license. The first failure shows its
	 * message and stops, so submitStoreInfo runs only when all four pass.
	 */
	@Event(R.id.btn_submit) private void onSubmitClick(View v) {
		if(!StringUtils.isValidIdNumber(idNumberEdit.getText().toString())) {
			DialogHelper.showMessage("", "请输入身份证号码", "确定", false);
		} else if(idPhotoId == null || idPhotoId.equals("")) {
			DialogHelper.showMessage("", "请上传身份证正面照片", "确定", false);
		} else if(shopPhotoId == null || shopPhotoId.equals("")) {
			DialogHelper.showMessage("", "请上传店内照片", "确定", false);
		} else if(businessLicenseId == null || businessLicenseId.equals("")) {
			DialogHelper.showMessage("", "请上传营业执照照片", "确定", false);
		} else {
			ApiClient.submitStoreInfo(idNumberEdit.getText().toString(), idPhotoId,
					shopPhotoId, businessLicenseId, new SubmitResultCallback(SubmitInformationActivity.this));
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.e("运行", "onSaveInstanceState");
		outState.putString("id", idNumberEdit.getText().toString());
		outState.putInt("type", photoType);
		outState.putString("idphotopath", idPhotoPath);
		outState.putString("shopphotopath", shopPhotoPath);
		outState.putString("idphotoid", idPhotoId);
		outState.putString("shopphotoid", shopPhotoId);
		outState.putString("businessid", businessLicenseId);
		outState.putString("businesspath", businessLicensePath);
		// The "path" key is written only when a camera shot was started; restore checks for it
		// before rebuilding photoFile.
		if(photoFile != null) {
			outState.putString("path", photoFile.getAbsolutePath());
		}
	}
	
	/**
	 * getInt returns 0 when "type" is missing, which resets the slot to none. Previews are decoded
	 * at full size from the saved paths, and empty or null paths are skipped.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.e("运行", "onRestoreInstanceState");
		if(savedInstanceState != null) {
			if(savedInstanceState.getString("id") != null) {
				idNumberEdit.setText(savedInstanceState.getString("id"));
			}
			photoType = savedInstanceState.getInt("type");
			idPhotoPath = savedInstanceState.getString("idphotopath");
			if(idPhotoPath != null && !idPhotoPath.equals("")) {
				idPositiveImage.setImageBitmap(BitmapFactory.decodeFile(idPhotoPath));
			}
			shopPhotoPath = savedInstanceState.getString("shopphotopath");
			if(shopPhotoPath != null && !shopPhotoPath.equals("")) {
				shopPositiveImage.setImageBitmap(BitmapFactory.decodeFile(shopPhotoPath));
			}
			if(savedInstanceState.getString("path") != null) {
				photoFile = new File(savedInstanceState.getString("path"));
			}
			idPhotoId = savedInstanceState.getString("idphotoid");
			shopPhotoId = savedInstanceState.getString("shopphotoid");
			businessLicenseId = savedInstanceState.getString("businessid");
			businessLicensePath = savedInstanceState.getString("businesspath");
			if(businessLicensePath != null && !businessLicensePath.equals("")) {
				businessLicenseImage.setImageBitmap(BitmapFactory.decodeFile(businessLicensePath));
			}
		}
	}
	
}
