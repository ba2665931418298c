/*
 * Callbacks for each stage of a message-driven task: start, success, failure, cancel and progress.
 */
package com.velbelix.clerk.base;

import android.os.Message;

public interface MessageCallback
{

    void onStart(Message m);
    void onSuccess(Message m);
    void onSuccess(Message m, int rand);
    void onFailure(Message m);
    void onCancel(Message m);
    void onProgress(Message m, int progress);

}
