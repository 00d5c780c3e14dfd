/*
 * Single-method callback that is handed a WebContainer through inject.
 */
package com.kf.universal.base.params.callback;

import com.kf.universal.base.web.WebContainer;

public interface WebParamsInjector {
    void inject(WebContainer webView);
}
