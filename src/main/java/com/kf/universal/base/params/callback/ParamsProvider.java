package com.kf.universal.base.params.callback;

import android.content.Context;

import java.util.HashMap;

/**
 * 提供前端页面所需参数
 *
 */
public interface ParamsProvider {
    /**
     * 返回页面所需参数
     */
    HashMap<String, Object> params(Context context);

    /**
     * 返回页面所需 token
     */
    String token(Context context);
}
