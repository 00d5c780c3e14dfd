package com.kf.universal.base.params.callback;

import java.util.HashMap;

/**
 * 以字符串键值的方式提供前端页面所需参数
 *
 */
public interface ParamsSource {
    /**
     * 返回页面所需参数
     */
    HashMap<String, String> params();
}
