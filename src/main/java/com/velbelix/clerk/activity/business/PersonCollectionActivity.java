/*
 * Shows one person's collection totals for a date range. onCreate reads name, userId, startTime
 * and endTime from the launching intent, titles the screen with the name and sends the request
 * with a PersonCollectionCallback. showPerson fills the six text views from a returned bean.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.normal.PersonCollectionBean;
import com.velbelix.clerk.http.ApiClient;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_person_collection)
public class PersonCollectionActivity extends BusinessBaseActivity {
    private String personName;
    private String userId;
    private String startTime;
    private String endTime;

    @ViewInject(R.id.tv_name)
    private TextView nameText;
    @ViewInject(R.id.tv_phone)
    private TextView phoneText;
    @ViewInject(R.id.tv_cash)
    private TextView cashText;
    @ViewInject(R.id.tv_vip_card)
    private TextView memberCardText;
    @ViewInject(R.id.tv_open_card)
    private TextView rechargeText;
    @ViewInject(R.id.tv_new_member)
    private TextView newMemberText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        personName = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // A missing name becomes an empty string, so the title reads just the suffix instead of
        // starting with the text "null".
        if (personName == null) {
            personName = "";
        }
        getTitleBar().setTitle(personName + "收款清单");
        // The three extras go to the request exactly as read, so an absent extra is passed as
        // null.
        loadCollection(startTime, endTime, userId);
    }

    private void loadCollection(String startTime, String endTime, String userId) {
        ApiClient.getPersonCollection(startTime, endTime, userId, new PersonCollectionCallback(this));
    }

    /**
     * Name and phone views are hidden when their value is null or empty but are still given the
     * text. The other four values are set as returned, with no check.
     */
    void showPerson(PersonCollectionBean person) {
        if (person.getName() == null || person.getName().equals("")) {
            nameText.setVisibility(View.GONE);
        }
        if (person.getPhone() == null || person.getPhone().equals("")) {
            phoneText.setVisibility(View.GONE);
        }
        nameText.setText(person.getName());
        phoneText.setText(person.getPhone());
        cashText.setText(person.getCash());
        memberCardText.setText(person.getMemberCard());
        rechargeText.setText(person.getRecharge());
        newMemberText.setText(person.getAddmember());
    }
}
