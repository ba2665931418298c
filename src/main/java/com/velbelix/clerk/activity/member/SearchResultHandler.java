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
        // Only message 1 with a pending search runs it. The flag is cleared before searching, so
        // repeated messages trigger a single search.
        if (msg.what == 1 && this.activity.searchPending) {
            this.activity.searchPending = false;
            this.activity.searcher.search( this.activity.keyword);
        }
    }
}
