/*
 * Holds the fields of one request as private strings, each with a plain getter and setter and no
 * checks, so null or empty values are stored and returned as given. The extra text inherited from
 * RequestParams travels with them.
 */
package com.unionpay.tsmservice.mi.request;

public class RealNameAuthenticationRequestParams extends RequestParams {
    /**
     * userName and userRealName are separate fields; setting one never changes the other.
     */
    private String userName;
    private String merchantId;
    private String walletPhoneNo;
    /**
     * The three SIM fields are independent, so setting simNo leaves simNo2 and simNum as they
     * were.
     */
    private String simNum;
    private String simNo;
    private String simNo2;
    private String rootFlag;
    private String sessionId;
    /**
     * Nothing here fills in defaults, so a field never set reads back as null.
     */
    private String scene;
    private String userRealName;
    private String userIDCard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getWalletPhoneNo() {
        return walletPhoneNo;
    }

    public void setWalletPhoneNo(String walletPhoneNo) {
        this.walletPhoneNo = walletPhoneNo;
    }

    public String getSimNum() {
        return simNum;
    }

    public void setSimNum(String simNum) {
        this.simNum = simNum;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getSimNo2() {
        return simNo2;
    }

    public void setSimNo2(String simNo2) {
        this.simNo2 = simNo2;
    }

    public String getRootFlag() {
        return rootFlag;
    }

    public void setRootFlag(String rootFlag) {
        this.rootFlag = rootFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserIDCard() {
        return userIDCard;
    }

    public void setUserIDCard(String userIDCard) {
        this.userIDCard = userIDCard;
    }
}
