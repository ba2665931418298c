/*
 * On personal info success, stores keys derived from the phone number in PrefKeys. It then asks
 * MainActivity to check for an update unless the preference stored under the phone number already
 * equals today's date in yyyy-MM-dd form.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.PersonalInformationBean;
import com.velbelix.clerk.config.PrefKeys;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

class PersonalInfoCallback extends ApiCallback<PersonalInformationBean> {

    final MainActivity activity;

    PersonalInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PersonalInformationBean result, String resultCode) {
        if (result != null) {
            PrefKeys.cacheValue3 = result.getPhoneNumber();
            PrefKeys.cacheValue4 = result.getPhoneNumber() + "a";
            String shopVersion = PreferenceHelper.getString(PrefKeys.cacheValue3, "");

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
            String date = df.format(new Date());

            // An empty or different stored value triggers checkVersion; failures show the message
            // as a toast.
            if (!shopVersion.equals(date)) {
                activity.checkVersion();
            }
        }

    }

    @Override
    public boolean onFailure(int code, String content) {
        activity.showToast(content);
        return super.onFailure(code, content);
    }
}
