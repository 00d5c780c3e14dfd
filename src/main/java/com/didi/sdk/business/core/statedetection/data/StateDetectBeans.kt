/*
 * Plain server models for the state-detection cards: a head icon url, the no-network notice, a
 * typed strong notice with an optional button, and the hot-map recommendation with its image,
 * title and items. Each field may be null except the ints and isLast.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider

/**
 * The state-detection cards as the server sends them.
 */
class CommonHeadIconBean(val iconUrl: String?)

class StateDetectNoNet(val title: String?, val content: String?)

class StateDetectBean {
    class StrongInfo(val type: Int, val title: String?, val content: String?, val button: Button?) {
        class Button(val text: String?, val url: String?)
    }
}

class StateDetectHotMapRecommendResponse {
    class RecommendData(val imageUrl: String?, val title: String?, val items: List<RecommendItem>?) {
        class RecommendItem(val name: String?, val navInfo: MapServiceProvider.NavInfo?, val source: Int) {
            var isLast = false
        }
    }
}
