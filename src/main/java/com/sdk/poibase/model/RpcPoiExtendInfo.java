/*
 * Extra place data: one flag about entering the drop-off confirm page.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiExtendInfo implements Serializable {
    public boolean enableEnterConfirmDropOffPage;
}
