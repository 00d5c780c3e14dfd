/*
 * Callbacks reporting whether a custom card's content finished loading or failed.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

/**
 * 自定义卡片的数据加载状态监听
 */
interface HomeCustomWebViewLoadListener {

    fun onLoadFinished()

    fun onLoadError()
}
