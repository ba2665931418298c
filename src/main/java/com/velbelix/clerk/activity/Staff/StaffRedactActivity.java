/*
 * Screen for editing an existing staff member, using the same layout as the add screen. The staff
 * id comes from the "staffId" intent extra. The permission menus are requested first, and
 * EditMenuCallback asks for the staff details only after filling menuList, so fillForm can tick
 * the staff's roles in the grid. Saving checks the name, builds the role id string from the
 * checked menus and sends the edit request with the staff id. The phone field is filled from the
 * server and locked.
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
import com.velbelix.clerk.bean.normal.MenuViewRole;
import com.velbelix.clerk.bean.normal.StaffInfoBean;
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
 * 编辑员工
 */
@ContentView(R.layout.activity_staff_add)
public class StaffRedactActivity extends BusinessBaseActivity {

    @ViewInject(R.id.et_staff_name)
    InputMedthEditText nameInput;
    @ViewInject(R.id.et_staff_phone)
    private InputMedthEditText phoneInput;
    @ViewInject(R.id.et_remark)
    InputMedthEditText remarkInput;
    @ViewInject(R.id.rg_status)
    RadioGroup statusGroup;
    @ViewInject(R.id.gv_staff_premission)
    private CommonGridView permissionGrid;
    private StringBuffer roleIdsBuffer;
    private String roleIds;
    PermissionAdapter menuAdapter;
    /**
     * name, remark and status are package-visible so helper classes in this package that are given
     * this activity can read or set them.
     */
    String name;
    String remark;
    private String phone;
    int status;
    private List<MenuBean> selectedMenus = new ArrayList<>();
    private List<MenuViewRole> menuViewRoles = new ArrayList<>();
    List<MenuBean> menuList = new ArrayList<>();
    private String staffId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getString(R.string.staff_edit));
        // The id must be read before any request, since loadStaffInfo sends it.
        loadStaffId();
        // EditMenuCallback uses menuAdapter, which initViews creates, so its response must not be
        // delivered before initViews has run.
        loadMenus();
        initViews();
    }

    /**
     * 获取员工ID
     */
    private void loadStaffId() {
        staffId = getIntent().getStringExtra("staffId");
    }

    private void loadMenus() {
        ApiClient.getMenuList(new EditMenuCallback(this));
    }

    /**
     * 获取员工数据
     */
    final void loadStaffInfo() {
        // Called by EditMenuCallback once the menus are in menuList; StaffInfoCallback passes the
        // result to fillForm.
        ApiClient.getStaffInfo(staffId, new StaffInfoCallback(this));
    }

    void fillForm(StaffInfoBean staffInfoBean) {
        //姓名
        nameInput.setText(staffInfoBean.getName());
        // Places the cursor after the loaded name.
        nameInput.setSelection(staffInfoBean.getName().length());
        //联系电话（不可编辑）

        phone = staffInfoBean.getPhoneNumber().replace("+86", "");
        // phone keeps the value with +86 removed; with the field disabled, submitEdit sends this
        // value unchanged.
        phoneInput.setText(phone);
        phoneInput.setEnabled(false);
        //备注
        remarkInput.setText(staffInfoBean.getComment());
        //状态
        status = Integer.parseInt(staffInfoBean.getStatus());
        // A status of "0" checks the second radio button (invalid), and any other number checks
        // the first; parseInt throws on a non-numeric status.
        if (status == 0) {
            statusGroup.check(statusGroup.getChildAt(1).getId());
        } else {
            statusGroup.check(statusGroup.getChildAt(0).getId());
        }
        //权限
        menuViewRoles = staffInfoBean.getMenuViewList();
        // Each role id the staff holds is compared with every loaded menu. If the staff holds
        // roles 3 and 7, the menus with those role ids are checked and the others keep their
        // state. getMenu(j) uses the menuList index, which lines up because the adapter was built
        // over menuList.
        for (int i = 0; i < menuViewRoles.size(); i++) {
            String roleId = menuViewRoles.get(i).getRoleId();
            for (int j = 0; j < menuList.size(); j++) {
                if (roleId.equals(menuList.get(j).getRoleId())) {
                    menuAdapter.getMenu(j).setCheck(true);
                }
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        remarkInput.addTextChangedListener(new RemarkTextWatcher(this));
        menuAdapter = new PermissionAdapter(this, menuList, selectedMenus);
        permissionGrid.setAdapter(menuAdapter);
        permissionGrid.setOnItemClickListener(new StaffItemCheckListener(this));
        statusGroup.setOnCheckedChangeListener(new StaffStatusCheckListener(this));
    }

    private void collectInput() {
        //备注
        remark = remarkInput.getText().toString();
        //权限
        selectedMenus.clear();
        // Empties the list held so far before replacing the reference with the adapter's checked
        // menus.
        selectedMenus = menuAdapter.getCheckedMenus();
        Log.i("333", "changdu:" + selectedMenus.size());
        roleIdsBuffer = new StringBuffer();
        // With roles 3 and 7 checked this builds "3,7," and then drops the last comma to give
        // "3,7"; with nothing checked roleIds is empty and validateInput refuses to save.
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
        Log.i("3333", "权限：" + roleIds);
    }

    /**
     * 保存编辑后的数据
     */
    private void submitEdit() {
        ApiClient.editStaff(name, phone, roleIds, remark, String.valueOf(status), staffId, new StaffEditCallback(this));
    }

    /**
     * 从手机中选择联系人
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, as from a cancelled pick, skips everything, including the call to super.
        if (data != null) {
            // 取得联系人的URI。
            Uri result = data.getData();
            // 查询选中的联系人
            Cursor cursor = getContentResolver().query(result, null, null, null,
                    null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 联系人的查找键
                String lookupKey = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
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
                phones.close();
                //将联系人中所有空格去掉
                if (num.contains(" ") == true) {
                    num = num.replaceAll(" ", "");
                }
                String number = num.replace("+86", "");//去除+86

                // Only the name field receives the picked contact; the cleaned number is just
                // logged, and the phone field keeps its server value.
                nameInput.setText(name);//设置姓名

                Log.i("3333", "dao" + name + " " + number);
            }
            cursor.close();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 选择联系人
     */
    @Event(R.id.btn_staff_addpeople)
    private void onPickContactClick(View view) {
        // Runtime permission is requested only from API 23. Request code 101 is answered in
        // onRequestPermissionsResult, which opens the picker once the permission is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkContactPermission = ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if (checkContactPermission != PackageManager.PERMISSION_GRANTED) {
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
     * 取消编辑员工事件
     */
    @Event(R.id.btn_cancel)
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * 编辑员工保存提交更新数据
     */
    @Event(R.id.rb_save)
    private void onSaveClick(View view) {
        // When validateInput returns true it has already sent the edit request; the screen then
        // opens the staff-add page through Navigator and closes itself.
        if (validateInput()) {
            Navigator.getInstance().openStaffAdd();
            finish();
        }
    }

    /**
     * 判断用户是否符合输入规范
     */
    private boolean validateInput() {
        // name is checked as it is held in the field, which collectInput does not set; an empty
        // name stops the save before the permissions are read.
        if (!StringUtils.isNotEmpty(name)) {
            showToast(getString(R.string.staff_name_noempty));
        } else {
            collectInput();
            if (TextUtils.isEmpty(roleIds)) {
                Log.i("2222", "role" + roleIds);
                showToast(getString(R.string.staff_permission));
            } else {
                submitEdit();
                return true;
            }
        }
        return false;
    }
}
