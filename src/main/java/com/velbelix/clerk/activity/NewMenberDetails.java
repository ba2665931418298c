/*
 * Screen for entering a new member's name and phone number, with both inputs injected from the
 * layout; the title bar's text and scan icon are set up during view creation.
 */
package com.velbelix.clerk.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_new_menber_detail)
public class NewMenberDetails extends BusinessBaseActivity {


    @ViewInject(R.id.name_new_menber)
    InputMedthEditText nameInput;
    @ViewInject(R.id.phonenumber_new_menber)

    InputMedthEditText phoneInput;
    /**
     * The platform calls this inflater hook for each view it creates, so this title-bar setup may
     * run more than once before delegating to the superclass.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        super.initTitleBar();
        super.getTitleBar().setTitle("新增会员明细");
        super.getTitleBar().setRightIcon(R.drawable.icon_scan);
        return super.onCreateView(name, context, attrs);
    }

}
