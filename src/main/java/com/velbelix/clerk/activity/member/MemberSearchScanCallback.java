/*
 * Barcode callback for member search. An accepted scan runs convertEncoding on the raw text, fills
 * the card field with the result and searches by that card number.
 */
package com.velbelix.clerk.activity.member;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

class MemberSearchScanCallback implements BarcodeCallback {

    final MemberSearchActivity activity;

    MemberSearchScanCallback(MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A scan is taken only while both search fields are empty. It beeps before the text is
        // set.
        if (!activity.cardSearchActive && !activity.phoneSearchActive) {
            activity.activityHelper.playBeepSoundAndVibrate();
            // Setting the text fires MemberSearchKeywordWatcher, which marks cardSearchActive, so
            // later scans are ignored until the field is emptied.
            activity.cardNumberEdit.setText(activity.convertEncoding(result.toString()));
            // Selecting all lets the next typed input replace the scanned number.
            activity.cardNumberEdit.selectAll();
            activity.searchByCardNumber(activity.convertEncoding(result.toString()));
        }
        // Set even for ignored scans; both watchers need it before they post the delayed message.
        activity.refreshOnResume = true;
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // do nothing
    }
}
