/*
 * Pairs one selected point's POI with its city, address type and source marker. Its validity
 * depends only on the POI.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;

    public int addressType;//使用该Pair的地址类型
    public RpcPoi rpcPoi;//点poi信息

    public int sourceType;//标记这个poi的来源
    public RpcCity rpcCity;//城市数据

    public PoiSelectPointPair() {
    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * 判断点是否有效
     */
    public boolean isValid() {
        // Valid only when rpcPoi is set and reports itself valid. addressType, sourceType and
        // rpcCity are not checked.
        return (rpcPoi != null && rpcPoi.isValid());
    }

    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * 实现拷贝功能
     *
     * @return 拷贝后的PoiSelectPointPair
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair result = null;
        try {
            // Object.clone copies fields one by one, so the copy shares rpcPoi and rpcCity with
            // the original. Because the class implements Cloneable, the catch does not run and the
            // result is not null.
            result = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
