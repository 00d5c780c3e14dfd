/*
 * Shows and hides the shared loading indicator through one provider; show passes null when the
 * activity is not a FragmentActivity.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingServiceProvider

object LoadingUtil {
    @JvmStatic
    fun show(activity: Activity?) = LoadingServiceProvider.getInstance().showLoading(activity as? FragmentActivity)

    @JvmStatic
    fun dismiss() = LoadingServiceProvider.getInstance().hideLoading()
}
