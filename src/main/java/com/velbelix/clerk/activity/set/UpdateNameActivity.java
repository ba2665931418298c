/*
 * Edits the store name. The current name arrives in the "name" extra, and the clear button is
 * shown only while there is text. The field takes focus with the cursor at the end and the
 * keyboard open. Saving a non-empty name sends it with ApiClient.updateStoreName and returns it to
 * the caller under EXTRA_NEW_NAME with REQUEST_NAME_RESULT.
 */
package com.velbelix.clerk.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_update_name)
public class UpdateNameActivity extends BusinessBaseActivity {
    @ViewInject(R.id.new_name)
    private InputMedthEditText nameInput;
    private PersonalInformationBean personalInfo;
    /**
     * Result code StoreInformationActivity compares against before it reads EXTRA_NEW_NAME.
     */
    public static final int REQUEST_NAME_RESULT=2;
    public static final String EXTRA_NEW_NAME="newname";

    @ViewInject(R.id.btn_clear)
    ImageButton clearButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.store_name_1));
        nameInput.setText(getIntentString("name"));
        if (!StringUtils.isNotEmpty(nameInput.getText().toString())) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        nameInput.requestFocus();
        nameInput.setFocusable(true);
        nameInput.setFocusableInTouchMode(true);
        //将光标移动最后面
        nameInput.setSelection(nameInput.getText().toString().length());
        //打开键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }
    @Event(R.id.btn_save)
    private void onSaveClick(View view) {
        if(StringUtils.isNotEmpty(nameInput.getText().toString())){
            saveName();
        }else{
            DialogHelper.showMessage("", getString(R.string.store_name_empty_message), "确定", false);

        }


    }

    private void saveName(){
        ApiClient.updateStoreName(nameInput.getText().toString(),new UpdateNameCallback(this));
        // The result is set and the screen is finished right after the request is sent, so the
        // caller shows the new name without waiting for UpdateNameCallback.
        Intent intent = new Intent(this, StoreInformationActivity.class);
        intent.putExtra(EXTRA_NEW_NAME, nameInput.getText().toString());
        setResult(REQUEST_NAME_RESULT, intent);
        finish();
    }

    @Event(R.id.btn_clear)
    private void onClearClick(View view) {
        // Clearing goes through setText, so the text watcher sees the change just as it would a
        // typed edit.
        nameInput.setText("");
    }
}
