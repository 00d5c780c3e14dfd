/*
 * Callback for one loading run: its start, fractional progress, a final error code, and each
 * module as it becomes ready.
 */
package com.didi.mait.sdk.fortyonebzmypc;

import com.didi.mait.sdk.bean.ModuleInfo;

public interface ProgressCallback {

    void onStart();

    void onProgress(float progress);

    void onFinish(int errCode);

    void onModuleReady(ModuleInfo entry);
}
