/*
 * Callback that receives an integer error code together with a result of type T.
 */
package com.didi.mait.sdk.fortyoneavgyx;

public interface ResultCallback<T> {
    void onResult(int errCode, T result);
}
