/*
 * Holds the shared string keys and fixed values used when reading and writing request data;
 * RealNameAuthenticationJsonRequest, for example, takes its JSON field names from here. Most
 * string constants hold the same text as their own name, so the field name and the key text match,
 * but a few differ and are noted where they appear. Every member is static and final. The int and
 * String members are compile-time constants, so a class that uses one holds the literal value and
 * does not read it from this class at run time.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class Constants {

    /**
     * The private constructor keeps the class from being instantiated; it serves only as a
     * namespace for static members.
     */
    private Constants() {
    }

    /**
     * String keys like this one are matched by exact, case-sensitive text. A caller that retypes
     * the literal instead of using the constant gets no check if it differs by one letter; the
     * lookup just finds nothing.
     */
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String numSize = "numSize";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleColor = "titleColor";
    public static final String titleSize = "titleSize";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleDropBitmap = "titleDropBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String getCardInfoChannels = "getCardInfoChannels";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    public static final String doneBgColor = "doneBgColor";
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String seId = "seId";
    /**
     * Unlike most keys, this one and cardListStatusNew begin with an underscore. The stored text
     * is _cardListStatus, not the field name, so a lookup using the bare name finds nothing.
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    /**
     * This key also begins with an underscore. Its value is _keyboard, which does not match the
     * field name keyboardKey.
     */
    public static final String keyboardKey = "_keyboard";
    /**
     * These are two-character codes, unlike the single characters "1" and "0" held by oneValue and
     * zeroValue further down. Because "01".equals("1") is false, the two sets cannot stand in for
     * each other.
     */
    public static final String oneCode = "01";
    public static final String zeroCode = "00";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * These two keys use snake case (rel_value, discount_value), while the keys around them use
     * camel case. The field name therefore does not give the key text here.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    public static final String merchantId = "merchantId";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    /**
     * Holds the same text as merchantId above. Equal string literals are interned, so
     * merchantIdKey == merchantId is true and both address the same JSON entry.
     */
    public static final String merchantIdKey = "merchantId";
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";
    public static final String callback = "callback";

    /**
     * maxLength20, value0 and most of the numeric constants that follow are named after their own
     * value, so the name adds nothing to the literal. Changing a value here leaves the name
     * stating a different number.
     */
    public static final int maxLength20 = 20;
    public static final String okText = "OK";
    public static final String delText = "Del";

    /**
     * Holds the same "01" text as oneCode, so either constant matches the same value.
     */
    public static final String oneCodeAlt = "01";

    public static final int value0 = 0;
    public static final int value1 = 1;
    public static final int value2 = 2;
    public static final int value3 = 3;


    public static final int zeroIndex = 0;
    public static final int oneIndex = 1;
    public static final int twoIndex = 2;

    /**
     * Includes the leading dot, so an endsWith check with it matches app.jar but not a name such
     * as appjar.
     */
    public static final String jarSuffix = ".jar";
    /**
     * Stored with an initial capital, so a case-sensitive equals against an all-lowercase string
     * does not match.
     */
    public static final String vendorName = "Xiaomi";

    public static final int errorCode2000 = 2000;
    public static final int errorCode2001 = 2001;
    public static final int errorCode2002 = 2002;
    public static final int minusOne = -1;

    public static final String startActivity = "startActivity";
    public static final int one = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";
    /**
     * These versions are fixed-width dotted strings with zero-padded two-digit parts, so
     * String.compareTo orders them the same way a numeric comparison would. For example,
     * "01.00.19".compareTo("01.00.31") is negative, and so is "01.00.38".compareTo("01.00.40").
     */
    public static final String version01_00_02 = "01.00.02";
    public static final String version01_00_19 = "01.00.19";
    public static final String version01_00_31 = "01.00.31";
    public static final String version01_00_38 = "01.00.38";
    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";

    public static final int zeroType = 0;
    public static final int oneType = 1;
    public static final int twoType = 2;

    /**
     * Single-character values "0" and "1". oneValueAlt and zeroValueAlt below repeat them exactly,
     * so either constant of a pair matches the same input.
     */
    public static final String zeroValue = "0";
    public static final String oneValue = "1";

    public static final String oneValueAlt = "1";
    public static final String zeroValueAlt = "0";

    /**
     * The trailing underscore is part of the value, so appending text gives the underscore
     * followed by that text; for example, adding "7" yields passwordKeyBoard_7.
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";

    /**
     * code1000 and code1001 share their values with code1000B, code1000C and code1001B further
     * down. Two constants with the same value cannot both be case labels in one switch, because
     * the language rejects them as duplicate labels.
     */
    public static final int code1000 = 1000;
    public static final int code1001 = 1001;

    public static final int length245 = 245;
    public static final int count3 = 3;
    public static final int count12 = 12;
    public static final int count6 = 6;
    public static final int count3Alt = 3;

    public static final int count10 = 10;
    public static final String callbackFlag = "callbackFlag";

    public static final String zeroPadding = "0000000000000000000000";

    /**
     * An Android package name string. Package names are case-sensitive, so any value compared with
     * it must match exactly.
     */
    public static final String tsmClientPackage = "com.miui.tsmclient";

    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";
    public static final String version01_00_40 = "01.00.40";
    public static final int length47 = 47;

    /**
     * The string values from accountNormal through disabled come in small groups of distinct
     * texts, each equal to its own field name, so equals comparisons within a group are never
     * ambiguous.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";

    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";

    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";

    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";

    public static final String setupComplete = "setupComplete";
    public static final String setupInComplete = "setupInComplete";

    public static final String enabled = "enabled";
    public static final String disabled = "disabled";

    public static final int stateOne = 1;
    public static final int stateTwo = 2;

    public static final int typeZero = 0;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int typeThree = 3;
    public static final int typeFour = 4;

    /**
     * These values are uppercase. String.equals is case-sensitive, so "credit" would not match
     * creditType, whereas equalsIgnoreCase would.
     */
    public static final String creditType = "CREDIT";
    public static final String debitType = "DEBIT";

    /**
     * Not a compile-time constant: Charset.forName runs once, when the class is initialized. Every
     * Java platform must support UTF-8, so this lookup does not throw, and because charset names
     * are matched without regard to case, "utf-8" resolves to UTF-8.
     */
    public static final Charset charsetUtf8 = Charset.forName("utf-8");
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String phoneNumber = "phoneNumber";
    /**
     * interfaceIdAlt, phoneNumberAlt and resultAlt repeat the text of interfaceId, phoneNumber and
     * result exactly, so each pair addresses one and the same key.
     */
    public static final String interfaceIdAlt = "interfaceId";
    /**
     * minusOneA and minusOneB hold -1, like minusOne earlier, and several plain-numbered ints
     * below repeat earlier values, as one2 does with one. Using one in place of the other changes
     * nothing at run time.
     */
    public static final int minusOneA = -1;
    public static final int code1004 = 1004;
    public static final int minusTwo = -2;
    public static final int minusSix = -6;
    public static final int code1003 = 1003;
    public static final String result = "result";
    public static final int two = 2;
    public static final String hostPackageName = "hostPackageName";
    public static final int eighteen = 18;
    public static final int ten = 10;
    public static final String phoneNumberAlt = "phoneNumber";
    public static final int minusOneB = -1;
    public static final int five = 5;
    public static final int eleven = 11;
    public static final int seventeen = 17;
    public static final int twelve = 12;
    public static final int fourteen = 14;
    public static final int code1000B = 1000;
    public static final String verifyStatus = "verifyStatus";
    public static final String errorCode = "errorCode";
    public static final int seven = 7;
    public static final int minusSeven = -7;
    public static final int thirteen = 13;
    public static final int minusThree = -3;
    public static final String errorDesc = "errorDesc";
    public static final int minusFive = -5;
    public static final String srcPackageName = "srcPackageName";
    public static final int minusFour = -4;
    public static final String verifyMsg = "verifyMsg";
    public static final int eight = 8;
    public static final int fifteen = 15;
    public static final int zero = 0;
    public static final int code1002 = 1002;
    public static final int three = 3;
    public static final int six = 6;
    public static final int four = 4;
    public static final int one2 = 1;
    public static final String hostHash = "hostHash";
    public static final int sixteen = 16;
    public static final int nine = 9;
    public static final String resultAlt = "result";
    public static final int code111 = 111;
    public static final int code1001B = 1001;
    public static final int code1000C = 1000;
    public static final int minusEight = -8;
    public static final int zeroAlt = 0;
    public static final int nineteen = 19;
    /**
     * The keys from info through confirmBtnWidth are again camel-case strings, each equal to its
     * field name.
     */
    public static final String info = "info";
    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    public static final String innerPaddingTop = "innerPaddingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";

}
