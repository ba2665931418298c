/*
 * Screen for creating a staff member. On creation it requests the permission menus, which
 * MenuLoadCallback appends to menuList. It then builds the grid adapter over that list and wires
 * the status radio group. Name and phone can be typed or picked from the device contacts, which
 * needs the contacts permission from API 23 on. Saving collects the fields, joins the checked
 * menus' role ids into a comma-separated string, validates everything and sends the add request,
 * whose result AddStaffCallback reports.
 */
package com.velbelix.clerk.activity.Staff;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.PermissionAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MenuBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.view.CommonGridView;
import com.velbelix.clerk.view.InputMedthEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 新建员工
 */
@ContentView(R.layout.activity_staff_add)
public class StaffAddActivity extends BusinessBaseActivity {
    @ViewInject(R.id.et_staff_name)
    private InputMedthEditText nameInput;
    @ViewInject(R.id.et_staff_phone)
    private InputMedthEditText phoneInput;
    @ViewInject(R.id.et_remark)
    private InputMedthEditText remarkInput;
    @ViewInject(R.id.rg_status)
    RadioGroup statusGroup;
    @ViewInject(R.id.gv_staff_premission)
    private CommonGridView permissionGrid;
    private StringBuffer roleIdsBuffer;
    private String roleIds;
    /**
     * menuAdapter and menuList are package-visible because MenuLoadCallback and
     * MenuItemClickListener read and change them.
     */
    PermissionAdapter menuAdapter;
    private String name;
    private String phone;
    private String remark;
    private List<MenuBean> selectedMenus = new ArrayList<>();
    List<MenuBean> menuList = new ArrayList<>();
    /**
     * Status sent with the request: 1 for the valid option and 0 for the invalid one. It starts at
     * 1 to match initViews marking the first radio child as selected.
     */
    int status = 1;
    /**
     * Used with matches(), so the whole text must be eleven digits beginning with 1; a ten-digit
     * number, or one still carrying +86 or spaces, fails.
     */
    String phoneRegex = "1[0-9]{10}";
    private List<MenuBean> menus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.staff_add));
        // MenuLoadCallback uses menuAdapter, which initViews creates, so the menu response must
        // not be delivered before initViews has run.
        loadMenus();
        initViews();
    }

    private void loadMenus() {
        ApiClient.getMenuList(new MenuLoadCallback(this));
    }

    @Override
    public void initViews() {
        // The adapter shares menuList with MenuLoadCallback, so appending to that list and calling
        // notifyDataSetChanged is enough to show the menus.
        menuAdapter = new PermissionAdapter(this, menuList, selectedMenus);
        permissionGrid.setAdapter(menuAdapter);
        permissionGrid.setOnItemClickListener(new MenuItemClickListener(this));
        statusGroup.getChildAt(0).setSelected(true);
        statusGroup.setOnCheckedChangeListener(new StatusCheckListener(this));//选中状态选择事件监听器
    }

    private void collectInput() {
        name = nameInput.getText().toString();
        phone = phoneInput.getText().toString();
        remark = remarkInput.getText().toString();
        // Empties the list held so far, the one first handed to the adapter, before replacing the
        // reference with the adapter's checked menus.
        selectedMenus.clear();
        selectedMenus = menuAdapter.getCheckedMenus();
        Log.i("333", "changdu:" + selectedMenus.size());
        roleIdsBuffer = new StringBuffer();
        // Each checked menu adds its role id and a comma. With roles 3 and 7 checked the buffer
        // holds "3,7,", and dropping the last character gives "3,7". With nothing checked roleIds
        // is empty, which validateInput rejects.
        for (int i = 0; i < selectedMenus.size(); i++) {
            MenuBean menuBean = selectedMenus.get(i);
            Log.i("3333", menuBean.getMenyName());
            roleIdsBuffer.append(menuBean.getRoleId());
            roleIdsBuffer.append(",");
        }
        //删除结尾的","
        if (roleIdsBuffer.length() > 0)
            roleIdsBuffer = roleIdsBuffer.deleteCharAt(roleIdsBuffer.length() - 1);
        roleIds = roleIdsBuffer.toString();
        Log.i("3333", roleIds);
    }

    private void submitAdd() {
        ApiClient.addStaff(name, phone, roleIds, remark, String.valueOf(status), new AddStaffCallback(this));
    }

    /**
     * 从手机中选择联系人
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {

            return;
        }
        // Request code 1 is the contact pick started by onPickContactClick and
        // onRequestPermissionsResult; a null intent was already ignored above.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 取得联系人的URI。
            Uri result = data.getData();
            // 查询选中的联系人
            Cursor cursor = getContentResolver().query(result, null, null, null,
                    null);
            // The finally block closes the contact cursor even when no row is found or reading a
            // column throws.
            try {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 联系人的查找键
                String lookupKey = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                // num stays empty when the contact has no phone entry, so the phone field is then
                // set to empty text; only the first phone row is used.
                String num = "";
                // 查询电话类型的数据操作
                Cursor phones = this.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{
                                ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY
                                + "=?",
                        new String[]{lookupKey}, null);
                if (phones.moveToFirst()) {//判断有无电话号码
                    num = phones.getString(0);
                }
                //将联系人中所有空格去掉
                if (num.contains(" ") == true) {
                    num = num.replaceAll(" ", "");
                }
                Log.i("3333", num);
                nameInput.setText(name);
                // Spaces are removed first so the prefix is contiguous: "+86 1xx xxxx xxxx"
                // becomes "+861xxxxxxxxxx" and then "1xxxxxxxxxx", which can pass phoneRegex.
                String number = num.replace("+86", "");//去除+86
                phoneInput.setText(number);

                phones.close();

            }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * 选择联系人
     */
    @Event(R.id.btn_staff_addpeople)
    private void onPickContactClick(View view) {
        // Runtime permissions exist from API 23; on older versions the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkContactPermission = ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if (checkContactPermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 101 is answered in onRequestPermissionsResult, which opens the
                // picker once the permission is granted; a denial leaves the screen unchanged.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                        101);
                return;
            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            }
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 取消添加员工事件
     */
    @Event(R.id.btn_cancel)
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * 添加员工保存提交数据
     */
    @Event(R.id.rb_save)
    private void onSaveClick(View view) {
        // When validateInput returns true it has already sent the add request; the screen then
        // opens the staff-add page through Navigator and closes itself without waiting for
        // AddStaffCallback.
        if (validateInput()) {
            Navigator.getInstance().openStaffAdd();
            finish();
        }
    }

    /**
     * 判断用户是否符合输入规范
     */
    private boolean validateInput() {
        collectInput();
        // Checks run in order and only the first failure is shown: empty name or phone, then phone
        // format, then no checked permission.
        if (!StringUtils.isNotEmpty(name) || !StringUtils.isNotEmpty(phone)) {
            showToast(getString(R.string.staff_add_nonull));
        } else if (!phone.matches(phoneRegex)) {
            showToast(getString(R.string.phone_format_wrong));
        } else if (TextUtils.isEmpty(roleIds)) {
            Log.i("2222", "role" + roleIds);
            showToast(getString(R.string.staff_permission));
        } else {
            submitAdd();
            return true;
        }
        return false;
    }
}
