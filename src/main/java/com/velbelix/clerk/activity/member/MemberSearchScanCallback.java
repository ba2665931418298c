package com.velbelix.clerk.activity.member;

import java.util.List;

import com.b.b.u;
import com.velbelix.clerk.journeyapps.barcodescanner.BarcodeCallback;
import com.velbelix.clerk.journeyapps.barcodescanner.BarcodeResult;

class MemberSearchScanCallback implements BarcodeCallback {

    final MemberSearchActivity activity;

    MemberSearchScanCallback(MemberSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A scan is taken only while both search fields are empty. The scanner pauses before the
        // text is set.
        if (!activity.keywordFilled && !activity.cardFilled) {
            activity.captureManager.pause();
            activity.keywordEdit.setText(activity.parseCode(result.toString()));
            // Selecting all the text lets the next typing replace the scanned code.
            activity.keywordEdit.selectAll();
            activity.search(activity.parseCode(result.toString()));
        }
        // This is set even for ignored scans, so emptying the fields can later resume scanning.
        activity.scanned = true;
    }

    @Override
    public void possibleResultPoints(List<u> resultPoints) {
        // do nothing
    }
}
