/*
 * Builds the common request parameters from device, app and payment data, merges caller extras,
 * and signs them with business parameters through one RequestSigner per instance. The
 * constructor's context feeds SystemUtil, the parameter lookups and the RPC factory. The stored
 * url is bound to every service that createService returns. Each sign call rebuilds the base map,
 * so the values reflect the moment of signing.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.fortyonevywyv.fortyonebzmypc_2;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.fortyonefnbtbahos;
import com.didichuxing.foundation.rpc.fortyonerswqswlcs;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.AppUtils;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";
    private RequestSigner signer;
    private Context context;
    private UniversalPayParams payParams;
    private String url;

    /**
     * SystemUtil is initialised first so that the later SystemUtil lookups in buildBaseParams have
     * a context. A null payParams only drops the payment keys.
     */
    public HttpManager(Context context, UniversalPayParams payParams, String url) {
        SystemUtil.init(context);
        this.context = context;
        signer = new RequestSigner();
        this.payParams = payParams;
        this.url = url;
    }

    /**
     * 创建 service
     *
     * @param serviceClass service 接口类
     */
    public <T extends fortyonefnbtbahos> T createService(Class<T> serviceClass) {
        // A new factory is created on each call, and the service it returns is tied to the url
        // fixed at construction.
        fortyonerswqswlcs rpcServiceFactory = new fortyonerswqswlcs(context);
        return rpcServiceFactory.fortyonerrwxdazg(serviceClass, url);
    }

    /**
     * 将基础参数与业务参数一起签名
     *
     * @param params 业务参数
     */
    public Map<String, Object> sign(Object params) {
        Map<String, String> baseParams = buildBaseParams();
        return signer.sign(baseParams, params);
    }

    /**
     * 将额外参数并入基础参数后与业务参数一起签名
     *
     * @param map    额外参数，为空时忽略
     * @param params 业务参数
     */
    public Map<String, Object> sign(Map<String, String> map, Object params) {
        Map<String, String> baseParams = buildBaseParams();
        // Extras are merged only when this check on map returns false, and putAll lets them
        // override base keys with the same name.
        if (!com.didi.sdk.util.fortyonerrwxdazg.fortyonerrwxdazg_2.fortyonerrwxdazg(map)) {
            baseParams.putAll(map);
        }
        return signer.sign(baseParams, params);
    }

    /**
     * 构建最基本的请求参数 baseParams
     *
     * @return Map
     */
    protected Map<String, String> buildBaseParams() {
        HashMap<String, String> baseParams = new HashMap<>();

        baseParams.put("appversion", SystemUtil.getVersionName(context));
        baseParams.put("model", SystemUtil.getModel());
        baseParams.put("os", Build.VERSION.RELEASE);
        baseParams.put("channel", SystemUtil.getChannelId());
        // Without payParams, the oid, product_id, access_key_id and first token entries are simply
        // absent.
        if (payParams != null) {
            baseParams.put("oid", payParams.oid);
            baseParams.put("product_id", payParams.bid + "");
            baseParams.put("access_key_id", payParams.accessKeyId + "");
            baseParams.put("token", payParams.outToken);
        }
        // An exception at any step stops the remaining puts but keeps those already made, and the
        // partial map is still logged and returned.
        try {
            baseParams.put("lang", "zh-CN");
            baseParams.put("suuid", fortyonebzmypc_2.fortyoneodung());
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", AppUtils.getValue(context, "uuid"));
            // This replaces the token taken from payParams, because a later put on the same key
            // wins.
            baseParams.put("token", AppUtils.getValue(context, "token"));
            baseParams.put("app_uni_id",
                    com.didichuxing.security.safecollector.fortyonefnbtbahos.fortyoneodung(context));
            Map<String, Object> map = AppUtils.getExtraParams(context);
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Entries with a null key or null value are skipped. Other values are stored
                // through toString and override any earlier key with the same name, such as os.
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 只记录参数名，避免 token 等敏感值进入日志
        LogUtil.fi(TAG, "buildBaseParams-> " + baseParams.keySet().toString());
        return baseParams;
    }

}
