/*
 * Edits a member's land and crop record: field size, crops grown, other crops, land use, and
 * circulation area with its register flag. onCreate shows the member from the "member" extra and
 * routes every radio button to this activity's onCheckedChanged. It then asks the server for the
 * saved record, whose callback fills the form through fillFormOf. Radio choices are kept as codes
 * in fieldValue and landValue, crops are read from the four check boxes at submit time, and
 * onSubmitClick sends everything to saveFieldCrops. Text colour marks state throughout:
 * font_color_1 for selected items, font_color_3 for unselected ones.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.FieldCropsBean;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_field_crops)// 作物选择界面
public class FieldCropsActivity extends BusinessBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /***********************************************************************************************
     * 对象区
     ***********************************************************************************************/
    public static final int REQUEST_CODE = 102;// 请求码
    @ViewInject(R.id.tv_member_name)
    private TextView nameText;// 姓名
    @ViewInject(R.id.tv_member_phone)
    private TextView phoneText;// 手机号
    @ViewInject(R.id.tv_member_cardnumber)
    private TextView cardNumberText;// 会员卡号
    @ViewInject(R.id.rb_three)
    private RadioButton threeRadio;
    @ViewInject(R.id.rb_ten)
    private RadioButton tenRadio;
    @ViewInject(R.id.rb_hundred)
    private RadioButton hundredRadio;
    @ViewInject(R.id.rb_exceed_hundred)
    private RadioButton exceedHundredRadio;
    @ViewInject(R.id.rg_field)
    private RadioGroup fieldGroup;
    @ViewInject(R.id.cb_wheat)
    private CheckBox wheatCheck;// 小麦
    @ViewInject(R.id.tv_wheat)
    private TextView wheatText;// 小麦显示
    @ViewInject(R.id.cb_corn)
    private CheckBox cornCheck;// 玉米
    @ViewInject(R.id.tv_corn)
    private TextView cornText;// 玉米显示
    @ViewInject(R.id.cb_rice)
    private CheckBox riceCheck;// 水稻
    @ViewInject(R.id.tv_rice)
    private TextView riceText;// 水稻显示
    @ViewInject(R.id.cb_peanut)
    private CheckBox peanutCheck;// 花生
    @ViewInject(R.id.tv_peanut)
    private TextView peanutText;// 花生显示
    @ViewInject(R.id.et_other)
    private InputMedthEditText otherEdit;// 其他作物
    @ViewInject(R.id.rb_myself_farming)
    private RadioButton myselfFarmingRadio;// 自己耕种
    @ViewInject(R.id.rb_waste)
    private RadioButton wasteRadio;// 撂荒
    @ViewInject(R.id.rb_circulation)
    private RadioButton circulationRadio;// 流转
    @ViewInject(R.id.rg_land)
    private RadioGroup landGroup;
    @ViewInject(R.id.cb_circulation)
    CheckBox circulationCheck;// 流转
    @ViewInject(R.id.et_amount)
    InputMedthEditText amountEdit;// 亩数
    /**
     * Code of the checked field-size radio, "1" to "4", and "" until one is checked; unchecking or
     * clearing the group does not reset it.
     */
    private String fieldValue = "";
    /**
     * Reused on every submit, so onSubmitClick empties it first to stop codes from an earlier
     * submit carrying over.
     */
    private StringBuilder cropsBuilder = new StringBuilder();
    /**
     * Code of the checked land-use radio, "1" to "3", and "" until one is checked; like
     * fieldValue, it keeps its last value when the group is cleared.
     */
    private String landValue = "";
    private MemberInfoBean member;// 选中的用户

    // 供同包回调类填表
    static void fillFormOf(FieldCropsActivity activity, FieldCropsBean bean) {
        activity.fillForm(bean);
    }

    /***********************************************************************************************
     * 初始化函数区
     ***********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.field_crops));
//        田数选择监听
        threeRadio.setOnCheckedChangeListener(this);
        tenRadio.setOnCheckedChangeListener(this);
        hundredRadio.setOnCheckedChangeListener(this);
        exceedHundredRadio.setOnCheckedChangeListener(this);
//        耕地性质选择监听
        myselfFarmingRadio.setOnCheckedChangeListener(this);
        wasteRadio.setOnCheckedChangeListener(this);
        circulationRadio.setOnCheckedChangeListener(this);
        member = getIntent().getParcelableExtra("member");
        showMemberInfo(member);
        // The circulation box has its own listener instead of this activity, and that listener
        // also runs when fillForm changes the box's state.
        circulationCheck.setOnCheckedChangeListener(new FieldCropsCheckedListener(this));
        // The load is asynchronous; the form stays blank until the callback passes the record to
        // fillFormOf.
        ApiClient.getFieldCrops(member.getId(), new FieldCropsRequestCallback(this));
    }

    /**
     * 显示加载的用户信息到页面
     */
    private void showMemberInfo(MemberInfoBean memberInfo) {
        if (memberInfo != null) {
            nameText.setText(memberInfo.getName());
            phoneText.setText(memberInfo.getPhone());
            cardNumberText.setText("NO." + memberInfo.getBarCode());
        }
    }

    /**
     * 根据请求到的数据填表
     */
    private void fillForm(FieldCropsBean details) {
        // A null record leaves the form untouched.
        if (details != null) {
//            田数
            switch (details.getField()) {
                case "1":
                    threeRadio.setChecked(true);
                    break;
                case "2":
                    tenRadio.setChecked(true);
                    break;
                case "3":
                    hundredRadio.setChecked(true);
                    break;
                case "4":
                    exceedHundredRadio.setChecked(true);
                    break;
                default:
                    fieldGroup.clearCheck();
                    break;
            }
//            作物
            if (details.getCrops().contains("1")) {
                wheatCheck.setChecked(true);
                wheatText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if (details.getCrops().contains("2")) {
                cornCheck.setChecked(true);
                cornText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if (details.getCrops().contains("3")) {
                riceCheck.setChecked(true);
                riceText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if (details.getCrops().contains("4")) {
                peanutCheck.setChecked(true);
                peanutText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
//            其他作物
            otherEdit.setText(details.getOther());
//            耕地性质
            int landType = -1;
            switch (details.getLand()) {
                case "1":
                    landType = 0;
                    break;
                case "2":
                    landType = 1;
                    break;
                case "3":
                    landType = 2;
                    break;
            }
            switch (landType) {
                case 0:
                    myselfFarmingRadio.setChecked(true);
                    break;
                case 1:
                    wasteRadio.setChecked(true);
                    break;
                case 2:
                    circulationRadio.setChecked(true);
                    break;
                default:
                    landGroup.clearCheck();
                    break;
            }
//            流转
            amountEdit.setText(details.getAmount());
            // Only exactly "1" checks the box; anything else, including "", unchecks it.
            if (details.getRegister().equals("1")) {
                circulationCheck.setChecked(true);
            } else {
                circulationCheck.setChecked(false);
            }
        }
    }

    /***********************************************************************************************
     * 作物选择点击事件
     ***********************************************************************************************/
    @Event(R.id.ll_wheat)
    private void toggleWheat(View view) {
        wheatCheck.setChecked(!wheatCheck.isChecked());
        if (wheatCheck.isChecked()) {
            wheatText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            wheatText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.cb_wheat)
    private void refreshWheatColor(View view) {
        if (wheatCheck.isChecked()) {
            wheatText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            wheatText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.ll_corn)
    private void toggleCorn(View view) {
        cornCheck.setChecked(!cornCheck.isChecked());
        if (cornCheck.isChecked()) {
            cornText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            cornText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.cb_corn)
    private void refreshCornColor(View view) {
        if (cornCheck.isChecked()) {
            cornText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            cornText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.ll_rice)
    private void toggleRice(View view) {
        riceCheck.setChecked(!riceCheck.isChecked());
        if (riceCheck.isChecked()) {
            riceText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            riceText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.cb_rice)
    private void refreshRiceColor(View view) {
        if (riceCheck.isChecked()) {
            riceText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            riceText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.ll_peanut)
    private void togglePeanut(View view) {
        peanutCheck.setChecked(!peanutCheck.isChecked());
        if (peanutCheck.isChecked()) {
            peanutText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            peanutText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Event(R.id.cb_peanut)
    private void refreshPeanutColor(View view) {
        if (peanutCheck.isChecked()) {
            peanutText.setTextColor(getResources().getColor(R.color.font_color_1));
        } else {
            peanutText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_three:
                if (threeRadio.isChecked()) {
                    fieldValue = "1";
                    threeRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    threeRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_ten:
                if (tenRadio.isChecked()) {
                    fieldValue = "2";
                    tenRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    tenRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_hundred:
                if (hundredRadio.isChecked()) {
                    fieldValue = "3";
                    hundredRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    hundredRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_exceed_hundred:
                if (exceedHundredRadio.isChecked()) {
                    fieldValue = "4";
                    exceedHundredRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    exceedHundredRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_myself_farming:
                if (myselfFarmingRadio.isChecked()) {
                    landValue = "1";
                    myselfFarmingRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    myselfFarmingRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_waste:
                if (wasteRadio.isChecked()) {
                    landValue = "2";
                    wasteRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    wasteRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
            case R.id.rb_circulation:
                if (circulationRadio.isChecked()) {
                    landValue = "3";
                    circulationRadio.setTextColor(getResources().getColor(R.color.font_color_1));
                } else {
                    circulationRadio.setTextColor(getResources().getColor(R.color.font_color_3));
                }
                break;
        }
    }

    /***********************************************************************************************
     * 事件响应区
     ***********************************************************************************************/
    @Event(R.id.btn_submit)
    private void onSubmitClick(View v) {// 执行提交田地信息
        // Clears the crop codes left over from an earlier submit.
        cropsBuilder.setLength(0);
        if (wheatCheck.isChecked()) {
            cropsBuilder.append("1").append(",");
        }
        if (cornCheck.isChecked()) {
            cropsBuilder.append("2").append(",");
        }
        if (riceCheck.isChecked()) {
            cropsBuilder.append("3").append(",");
        }
        if (peanutCheck.isChecked()) {
            cropsBuilder.append("4").append(",");
        }
        // Drops the trailing comma: wheat and peanut give "1,4," and then "1,4"; with nothing
        // checked the builder stays empty.
        if (cropsBuilder.length() != 0) {
            cropsBuilder.deleteCharAt(cropsBuilder.length() - 1);
        }
        String amountValue = "";
        // The area is sent only when the circulation box is checked; otherwise an empty string
        // goes out.
        if (circulationCheck.isChecked()) {
            amountValue = amountEdit.getText().toString();
        }
        // Rejected only when every part is empty and the box is unchecked; a single entry, such as
        // only the other-crops text, is enough to save.
        if (fieldValue.equals("") && cropsBuilder.length() == 0 && otherEdit.getText().toString().equals("") && landValue.equals("") && !circulationCheck.isChecked()) {
            DialogHelper.showMessage("", "您还没有选中任何信息", "确定", false);
        } else {
            // Argument order is field code, crop codes, other crops, land code, area, register
            // flag ("1" or "0"), member id.
            ApiClient.saveFieldCrops(fieldValue, cropsBuilder.toString(), otherEdit.getText().toString(), landValue, amountValue, circulationCheck.isChecked() ? "1" : "0", member.getId(), new FieldCropsSaveCallback(this));
        }
    }
}
