/*
 * Records whether a member needs work and, if so, which areas, which work types, a start date and
 * other notes. onCreate shows the member passed in the "member" intent extra and requests the
 * saved registration. WorkRegisterCallback hands that registration to showWorkRegister, which
 * presets the form. Each area and work-type row pairs a checkbox with a label whose colour follows
 * the check state. Submitting turns the checked boxes into comma-separated codes 1 to 4 and sends
 * them with workFlag, the date, the other text and the member id.
 */
package com.velbelix.clerk.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.MemberInfoBean;
import com.velbelix.clerk.bean.normal.WorkRegisterBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.InputMedthEditText;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_work_register)
public class WorkRegisterActivity extends BusinessBaseActivity {

    /**
     * Public request code for screens that start this one for a result; this class does not read
     * it.
     */
    public static final int REQUEST_WORK_REGISTER=102;

    /**
     * Package-visible, like needWorkLayout and workFlag, because NeedWorkCheckedListener reads and
     * changes them.
     */
    @ViewInject(R.id.rb_need_work)
    RadioButton needWorkRadio;

    /**
     * Only showWorkRegister sets this radio, and it has no listener here; workFlag changes only
     * through the need-work radio's listener.
     */
    @ViewInject(R.id.rb_unneed_work)
    private RadioButton unneedWorkRadio;

    /**
     * Holds the area, work-type, date and other inputs that NeedWorkCheckedListener shows or
     * hides.
     */
    @ViewInject(R.id.ll_need_work)
    LinearLayout needWorkLayout;

    @ViewInject(R.id.tv_member_name)
    private TextView memberNameText;

    @ViewInject(R.id.tv_member_phone)
    private TextView memberPhoneText;

    @ViewInject(R.id.tv_member_cardnumber)
    private TextView memberCardNumberText;

    // "1" when the member needs work, "0" otherwise
    String workFlag="1";

    @ViewInject(R.id.tv_village)
    private TextView villageText;

    @ViewInject(R.id.cb_village)
    private CheckBox villageCheck;

    @ViewInject(R.id.tv_city)
    private TextView cityText;

    @ViewInject(R.id.cb_city)
    private CheckBox cityCheck;

    @ViewInject(R.id.tv_province_within)
    private TextView provinceWithinText;

    @ViewInject(R.id.cb_province_within)
    private CheckBox provinceWithinCheck;

    @ViewInject(R.id.tv_province_abroad)
    private TextView provinceAbroadText;

    @ViewInject(R.id.cb_province_abroad)
    private CheckBox provinceAbroadCheck;

    @ViewInject(R.id.et_workdate)
    private InputMedthEditText workDateInput;

    @ViewInject(R.id.tv_fram_work)
    private TextView farmWorkText;

    @ViewInject(R.id.cb_farm_work)
    private CheckBox farmWorkCheck;

    @ViewInject(R.id.tv_carpentry)
    private TextView carpentryText;

    @ViewInject(R.id.cb_carpentry)
    private CheckBox carpentryCheck;

    @ViewInject(R.id.tv_construction)
    private TextView constructionText;

    @ViewInject(R.id.cb_construction)
    private CheckBox constructionCheck;

    @ViewInject(R.id.tv_fine)
    private TextView fineText;

    @ViewInject(R.id.cb_fine)
    private CheckBox fineCheck;

    @ViewInject(R.id.et_other)
    private InputMedthEditText otherInput;

    /**
     * Taken from the intent in onCreate and used for both the load and the save request. getId is
     * called on it without a null check, so the screen needs the "member" extra.
     */
    private MemberInfoBean memberInfo;
    /**
     * The code buffers are kept as fields and emptied at the start of each submit.
     */
    private StringBuilder areaCodes=new StringBuilder();
    private StringBuilder workCodes=new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.work_register));
        // Only the need-work radio carries the listener, so workFlag and the panel follow that
        // radio alone, including when showWorkRegister sets it.
        needWorkRadio.setOnCheckedChangeListener(new NeedWorkCheckedListener(this));
        memberInfo=getIntent().getParcelableExtra("member");
        // showMember tolerates null here, but the getId call on the next line does not.
        showMember(memberInfo);

        // The form stays at its layout defaults until WorkRegisterCallback returns. An error only
        // shows a dialog and leaves the defaults in place.
        ApiClient.getWorkRegister(memberInfo.getId(),new WorkRegisterCallback(this));
    }

    /**
     * Returns the form to its blank state: all eight boxes are unchecked, their labels are greyed
     * and the date and other inputs are emptied. NeedWorkCheckedListener calls it when the
     * need-work radio is unchecked. Throughout this class font_color_3 is the unchecked label
     * colour and font_color_1 the checked one.
     */
    final void resetForm(){
        villageCheck.setChecked(false);
        cityCheck.setChecked(false);
        provinceWithinCheck.setChecked(false);
        provinceAbroadCheck.setChecked(false);
        farmWorkCheck.setChecked(false);
        carpentryCheck.setChecked(false);
        constructionCheck.setChecked(false);
        fineCheck.setChecked(false);
        // The labels have to be recoloured separately, because setChecked alone leaves their
        // colour unchanged.
        villageText.setTextColor(getResources().getColor(R.color.font_color_3));
        cityText.setTextColor(getResources().getColor(R.color.font_color_3));
        provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_3));
        provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_3));
        farmWorkText.setTextColor(getResources().getColor(R.color.font_color_3));
        carpentryText.setTextColor(getResources().getColor(R.color.font_color_3));
        constructionText.setTextColor(getResources().getColor(R.color.font_color_3));
        fineText.setTextColor(getResources().getColor(R.color.font_color_3));
        workDateInput.setText("");
        otherInput.setText("");
    }

    /**
     * A null bean leaves the three labels as the layout set them.
     */
    private void showMember(MemberInfoBean bean){
        if(bean!=null){
            memberNameText.setText(bean.getName());
            memberPhoneText.setText(bean.getPhone());
            // Example: barcode 123 is shown as "NO.123".
            memberCardNumberText.setText("NO."+bean.getBarCode());
        }
    }

    /**
     * Presets the form from the saved registration. A null bean or status "0" selects the no-work
     * radio; any other status selects need-work and fills the panel.
     */
    void showWorkRegister(WorkRegisterBean bean){
        // Changing needWorkRadio here fires NeedWorkCheckedListener when its state changes.
        // Unchecking it hides the panel, sets workFlag to "0" and clears the form.
        if(bean==null){
            unneedWorkRadio.setChecked(true);
            needWorkRadio.setChecked(false);
        }else if (bean.getStatus().equals("0")){
            unneedWorkRadio.setChecked(true);
            needWorkRadio.setChecked(false);
        }else{
            // Checking need-work first lets the listener show the panel and set workFlag to "1"
            // before the boxes are filled.
            needWorkRadio.setChecked(true);
            unneedWorkRadio.setChecked(false);
            // Each code is tested with contains on the whole area string, so "1,3" checks village
            // and in-province. Boxes are only ever checked here, never unchecked. getArea and
            // getWork must be non-null on this path.
            if(bean.getArea().contains("1")){
                villageCheck.setChecked(true);
                villageText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getArea().contains("2")){
                cityCheck.setChecked(true);
                cityText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getArea().contains("3")){
                provinceWithinCheck.setChecked(true);
                provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getArea().contains("4")){
                provinceAbroadCheck.setChecked(true);
                provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            // The saved work time is put into the date input as it came from the server.
            workDateInput.setText(bean.getWorkTime());
            // Work codes follow the same contains test: 1 is farm work, 2 carpentry, 3
            // construction and 4 fine.
            if(bean.getWork().contains("1")){
                farmWorkCheck.setChecked(true);
                farmWorkText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getWork().contains("2")){
                carpentryCheck.setChecked(true);
                carpentryText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getWork().contains("3")){
                constructionCheck.setChecked(true);
                constructionText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            if(bean.getWork().contains("4")){
                fineCheck.setChecked(true);
                fineText.setTextColor(getResources().getColor(R.color.font_color_1));
            }
            // The other notes are shown as stored, unchanged.
            otherInput.setText(bean.getOther());
        }
    }


    /**
     * Recolours the village label from the box's current state without toggling it, for clicks on
     * ll_village_color. The seven other *_color handlers below do the same for their own rows.
     */
    @Event(R.id.ll_village_color)
    private void refreshVillageColor(View view){
        if(villageCheck.isChecked()){
            villageText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            villageText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the village box (area code 1) and then recolours its label, so a click on the row
     * toggles the choice.
     */
    @Event(R.id.ll_village)
    private void toggleVillage(View view){
        villageCheck.setChecked(!villageCheck.isChecked());
        if(villageCheck.isChecked()){
            villageText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            villageText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the city label from its box without changing the check.
     */
    @Event(R.id.ll_city_color)
    private void refreshCityColor(View view){
        if(cityCheck.isChecked()){
            cityText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            cityText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the city box, which is area code 2 on load and on submit, and recolours its label.
     */
    @Event(R.id.ll_city)
    private void toggleCity(View view){
        cityCheck.setChecked(!cityCheck.isChecked());
        if(cityCheck.isChecked()){
            cityText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            cityText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the in-province label from its box without changing the check.
     */
    @Event(R.id.ll_province_within_color)
    private void refreshProvinceWithinColor(View view){
        if(provinceWithinCheck.isChecked()){
            provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the in-province box, which is area code 3, and recolours its label.
     */
    @Event(R.id.ll_province_within)
    private void toggleProvinceWithin(View view){
        provinceWithinCheck.setChecked(!provinceWithinCheck.isChecked());
        if(provinceWithinCheck.isChecked()){
            provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            provinceWithinText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the out-of-province label from its box without changing the check.
     */
    @Event(R.id.ll_province_abroad_color)
    private void refreshProvinceAbroadColor(View view){
        if(provinceAbroadCheck.isChecked()){
            provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the out-of-province box, which is area code 4, and recolours its label.
     */
    @Event(R.id.ll_province_abroad)
    private void toggleProvinceAbroad(View view){
        provinceAbroadCheck.setChecked(!provinceAbroadCheck.isChecked());
        if(provinceAbroadCheck.isChecked()){
            provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            provinceAbroadText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the farm work label from its box without changing the check.
     */
    @Event(R.id.ll_fram_work_color)
    private void refreshFarmWorkColor(View view){
        if(farmWorkCheck.isChecked()){
            farmWorkText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            farmWorkText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the farm work box, which is work code 1, and recolours its label.
     */
    @Event(R.id.ll_fram_work)
    private void toggleFarmWork(View view){
        farmWorkCheck.setChecked(!farmWorkCheck.isChecked());
        if(farmWorkCheck.isChecked()){
            farmWorkText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            farmWorkText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the carpentry label from its box without changing the check.
     */
    @Event(R.id.ll_carpentry_color)
    private void refreshCarpentryColor(View view){
        if(carpentryCheck.isChecked()){
            carpentryText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            carpentryText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the carpentry box, which is work code 2, and recolours its label.
     */
    @Event(R.id.ll_carpentry)
    private void toggleCarpentry(View view){
        carpentryCheck.setChecked(!carpentryCheck.isChecked());
        if(carpentryCheck.isChecked()){
            carpentryText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            carpentryText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the construction label from its box without changing the check.
     */
    @Event(R.id.ll_construction_color)
    private void refreshConstructionColor(View view){
        if(constructionCheck.isChecked()){
            constructionText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            constructionText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the construction box, which is work code 3, and recolours its label.
     */
    @Event(R.id.ll_construction)
    private void toggleConstruction(View view){
        constructionCheck.setChecked(!constructionCheck.isChecked());
        if(constructionCheck.isChecked()){
            constructionText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            constructionText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Recolours the fine label from its box without changing the check.
     */
    @Event(R.id.ll_fine_color)
    private void refreshFineColor(View view){
        if(fineCheck.isChecked()){
            fineText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            fineText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Flips the fine box, which is work code 4, and recolours its label.
     */
    @Event(R.id.ll_fine)
    private void toggleFine(View view){
        fineCheck.setChecked(!fineCheck.isChecked());
        if(fineCheck.isChecked()){
            fineText.setTextColor(getResources().getColor(R.color.font_color_1));
        }else {
            fineText.setTextColor(getResources().getColor(R.color.font_color_3));
        }
    }

    /**
     * Builds the code lists from the boxes and saves. Example: with village, out-of-province and
     * carpentry checked, areaCodes is "1,4," and becomes "1,4", and workCodes is "2". With nothing
     * checked, both are sent as empty strings.
     */
    @Event(R.id.tv_submit_work_register)
    private void submitWorkRegister(View view){
        // start from empty lists so a repeated submit does not append to the previous codes
        areaCodes.setLength(0);
        workCodes.setLength(0);
        // Codes are appended in fixed order 1 to 4, whatever order the boxes were checked in.
        if(villageCheck.isChecked()){
            areaCodes.append("1").append(",");
        }
        if(cityCheck.isChecked()){
            areaCodes.append("2").append(",");
        }
        if(provinceWithinCheck.isChecked()){
            areaCodes.append("3").append(",");
        }
        if(provinceAbroadCheck.isChecked()){
            areaCodes.append("4").append(",");
        }
        // The work codes use the same scheme and their own buffer, so a code digit can appear in
        // both lists.
        if(farmWorkCheck.isChecked()){
            workCodes.append("1").append(",");
        }
        if(carpentryCheck.isChecked()){
            workCodes.append("2").append(",");
        }
        if(constructionCheck.isChecked()){
            workCodes.append("3").append(",");
        }
        if(fineCheck.isChecked()){
            workCodes.append("4").append(",");
        }
        // Drops the trailing comma left by the last append. The length check stops deleteCharAt
        // from throwing on an empty buffer.
        if(areaCodes.length()!=0){
            areaCodes.deleteCharAt(areaCodes.length()-1);
        }
        if(workCodes.length()!=0){
            workCodes.deleteCharAt(workCodes.length()-1);
        }
        // workFlag is whatever NeedWorkCheckedListener last set. The date and other fields are
        // sent as typed, and the reply goes to WorkRegisterSaveCallback.
        ApiClient.saveWorkRegister(areaCodes.toString(),workDateInput.getText().toString(),workFlag,workCodes.toString(),otherInput.getText().toString(),memberInfo.getId(),new WorkRegisterSaveCallback(this));
    }
}
