/*
 * Singleton that stores page-parameter callbacks in the static holders, wrapping a provider so
 * that its params always carry a token.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.holder.ProviderHolder;
import com.kf.universal.base.holder.SourceHolder;
import com.kf.universal.base.params.callback.ParamsProvider;
import com.kf.universal.base.params.callback.ParamsSource;
import com.kf.universal.base.registry.InstanceRegistry;

import java.util.HashMap;

/**
 * 前端页面参数相关管理
 *
 */
public class WebParams {

    private WebParams() {
    }

    /**
     * The registry calls the private constructor reflectively and caches the result, so every
     * caller gets the same object.
     */
    public static WebParams getInstance() {
        return InstanceRegistry.get(WebParams.class);
    }

    /**
     * 通过回调方式来获取网页所需参数
     *
     * @param provider 网页所需参数提供方
     */
    public void setProvider(ParamsProvider provider) {
        ProviderHolder.set(new ParamsProvider() {
            @Override
            public HashMap<String, Object> params(Context context) {
                HashMap<String, Object> map = new HashMap<>();
                // The token goes in first, so a token key in the provider's own params overrides
                // it through putAll. With a null provider, the map holds only the token entry.
                map.put("token", token(context));
                HashMap<String, Object> params = provider == null ? null : provider.params(context);
                if (params != null) {
                    map.putAll(params);
                }
                return map;
            }

            @Override
            public String token(Context context) {
                return provider == null ? "" : provider.token(context);
            }
        });
    }

    /**
     * 设置网页所需参数的来源
     *
     * @param source 网页所需参数的提供方
     */
    public void setSource(ParamsSource source) {
        SourceHolder.set(source);
    }
}
