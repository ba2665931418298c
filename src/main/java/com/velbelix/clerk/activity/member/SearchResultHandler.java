package com.velbelix.clerk.activity.member;

import android.os.Handler;
import android.os.Message;

class SearchResultHandler extends Handler {
  final MemberSearchActivity activity;

  SearchResultHandler( MemberSearchActivity activity) {
    this.activity = activity;
  }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 with the flag set restarts decoding. The flag is cleared first, so
        // repeated messages start a single scan.
        if (msg.what == 1 && this.activity.refreshOnResume) {
            this.activity.refreshOnResume = false;
            this.activity.barcodeView.decodeSingle(this.activity.barcodeCallback);
        }
    }
}
