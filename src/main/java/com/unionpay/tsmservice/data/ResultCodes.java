/*
 * Holds result codes as string constants and two static translators that rewrite an incoming code
 * into another code space. toLocalCode matches service codes exactly and case-sensitively, while
 * toServerCode matches third-party SDK codes ignoring case. Both walk a chain of literal
 * comparisons, return a fixed code for null or empty input, and otherwise prepend a one-digit
 * prefix, so an unmatched code keeps its original text after the prefix. The class holds no
 * mutable state, so the two methods need no call order and do not depend on each other.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodes
{
  /**
   * Codes are strings rather than numbers, so leading zeros matter: CODE_0 ("0") and CODE_0000
   * ("0000") are different values, and toLocalCode gives only "0000" its special empty result.
   */
  public static final String CODE_0 = "0";
  public static final String CODE_0000 = "0000";
  public static final String CODE_0001 = "0001";
  public static final String CODE_0002 = "0002";
  public static final String CODE_0003 = "0003";
  public static final String CODE_0004 = "0004";
  public static final String CODE_0005 = "0005";
  public static final String CODE_0006 = "0006";
  public static final String CODE_0007 = "0007";
  public static final String CODE_0008 = "0008";
  public static final String CODE_0009 = "0009";
  public static final String CODE_0010 = "0010";
  public static final String CODE_0011 = "0011";
  public static final String CODE_0012 = "0012";
  public static final String CODE_0013 = "0013";
  public static final String CODE_0014 = "0014";
  public static final String CODE_0015 = "0015";
  public static final String CODE_0016 = "0016";
  public static final String CODE_0017 = "0017";
  public static final String CODE_0018 = "0018";
  public static final String CODE_0019 = "0019";
  public static final String CODE_0020 = "0020";
  public static final String CODE_0021 = "0021";
  public static final String CODE_0022 = "0022";
  public static final String CODE_0023 = "0023";
  public static final String CODE_0024 = "0024";
  public static final String CODE_0025 = "0025";
  public static final String CODE_0026 = "0026";
  public static final String CODE_0027 = "0027";
  public static final String CODE_0028 = "0028";
  public static final String CODE_0029 = "0029";
  public static final String CODE_0030 = "0030";
  public static final String CODE_0031 = "0031";
  public static final String CODE_0032 = "0032";
  public static final String CODE_0033 = "0033";
  public static final String CODE_0034 = "0034";
  public static final String CODE_0035 = "0035";
  public static final String CODE_0036 = "0036";
  /**
   * Numbering jumps from 0036 to 0040, so there are no constants for 0037 to 0039.
   */
  public static final String CODE_0040 = "0040";
  public static final String CODE_0041 = "0041";
  public static final String CODE_0042 = "0042";
  public static final String CODE_0043 = "0043";
  public static final String CODE_0044 = "0044";
  public static final String CODE_0045 = "0045";
  public static final String CODE_0046 = "0046";
  public static final String CODE_0047 = "0047";
  public static final String CODE_0048 = "0048";
  public static final String CODE_0049 = "0049";
  public static final String CODE_0050 = "0050";
  public static final String CODE_0051 = "0051";
  public static final String CODE_0052 = "0052";
  public static final String CODE_0053 = "0053";
  public static final String CODE_0054 = "0054";
  public static final String CODE_0055 = "0055";
  public static final String CODE_0056 = "0056";
  /**
   * Neither translator has a branch for the short codes 1 to 4 or for 1003, so toLocalCode turns
   * "1" into "11" and "1003" into "11003".
   */
  public static final String CODE_1 = "1";
  public static final String CODE_1003 = "1003";
  public static final String CODE_2 = "2";
  public static final String CODE_3 = "3";
  public static final String CODE_4 = "4";
  /**
   * Each _B constant holds the same string as its unsuffixed partner, so equals() and both
   * translators treat CODE_10000 and CODE_10000_B as one code and a caller cannot tell them apart
   * by value.
   */
  public static final String CODE_10000 = "10000";
  public static final String CODE_10000_B = "10000";
  public static final String CODE_10001 = "10001";
  public static final String CODE_10001_B = "10001";
  public static final String CODE_10002 = "10002";
  public static final String CODE_10002_B = "10002";
  public static final String CODE_10003 = "10003";
  public static final String CODE_10003_B = "10003";
  public static final String CODE_10004 = "10004";
  public static final String CODE_10004_B = "10004";
  public static final String CODE_10005 = "10005";
  public static final String CODE_10006 = "10006";
  public static final String CODE_10007 = "10007";
  public static final String CODE_10008 = "10008";
  public static final String CODE_10009 = "10009";
  public static final String CODE_10010 = "10010";
  public static final String CODE_10011 = "10011";
  public static final String CODE_10012 = "10012";
  public static final String CODE_10013 = "10013";
  public static final String CODE_10014 = "10014";
  public static final String CODE_10015 = "10015";
  public static final String CODE_10016 = "10016";
  public static final String CODE_10017 = "10017";
  public static final String CODE_10018 = "10018";
  public static final String CODE_10019 = "10019";
  public static final String CODE_10020 = "10020";
  public static final String CODE_10021 = "10021";
  public static final String CODE_10022 = "10022";
  public static final String CODE_10023 = "10023";
  public static final String CODE_10024 = "10024";
  public static final String CODE_10025 = "10025";
  public static final String CODE_10026 = "10026";
  public static final String CODE_10027 = "10027";
  public static final String CODE_10028 = "10028";
  public static final String CODE_10029 = "10029";
  public static final String CODE_10030 = "10030";
  public static final String CODE_10031 = "10031";
  public static final String CODE_10032 = "10032";
  public static final String CODE_10033 = "10033";
  public static final String CODE_10034 = "10034";
  public static final String CODE_10035 = "10035";
  public static final String CODE_10036 = "10036";
  public static final String CODE_10037 = "10037";
  public static final String CODE_10038 = "10038";
  public static final String CODE_10039 = "10039";
  public static final String CODE_10040 = "10040";
  public static final String CODE_10041 = "10041";
  public static final String CODE_10042 = "10042";
  public static final String CODE_10043 = "10043";
  public static final String CODE_10044 = "10044";
  public static final String CODE_10047 = "10047";
  public static final String CODE_10048 = "10048";
  public static final String CODE_10049 = "10049";
  public static final String CODE_10050 = "10050";
  public static final String CODE_10052 = "10052";
  public static final String CODE_10053 = "10053";
  public static final String CODE_10054 = "10054";
  public static final String CODE_10055 = "10055";
  public static final String CODE_10056 = "10056";
  public static final String CODE_10057 = "10057";
  public static final String CODE_10058 = "10058";
  public static final String CODE_10059 = "10059";
  public static final String CODE_10060 = "10060";
  public static final String CODE_10061 = "10061";

  // Maps a service result code to a local code; unmapped codes get a "1" prefix.
  public static String toLocalCode(String paramString)
  {
    // TextUtils.isEmpty is true for null as well as for "", so both return "00000" and the concat
    // in the final branch never receives null.
    if (TextUtils.isEmpty(paramString))
      return "00000";
    // Every branch below assigns str, so it is always set before the return.
    String str;
    // Only "0000" yields an empty string, and the match is exact, so "0", "00000" or "0000 " fall
    // through to the prefix branch. Several inputs share one output ("10001", "10004", "10010" and
    // "10016" all give "00001"), so the mapping cannot be reversed. The chain also compares
    // against "10046" and "10051", which have no constant in this class, and against the
    // four-digit "0045".
    if ("0000".equals(paramString))
      str = "";
    else if ("10001".equals(paramString))
      str = "00001";
    else if ("10017".equals(paramString))
      str = "00004";
    else if ("10019".equals(paramString))
      str = "00005";
    else if ("10022".equals(paramString))
      str = "00006";
    else if ("10023".equals(paramString))
      str = "00007";
    else if ("10018".equals(paramString))
      str = "00008";
    else if ("10024".equals(paramString))
      str = "00009";
    else if ("10021".equals(paramString))
      str = "00010";
    else if ("10020".equals(paramString))
      str = "00011";
    else if ("10028".equals(paramString))
      str = "00012";
    else if ("10004".equals(paramString))
      str = "00001";
    else if ("10010".equals(paramString))
      str = "00001";
    else if ("10016".equals(paramString))
      str = "00001";
    else if ("10027".equals(paramString))
      str = "00033";
    else if ("10029".equals(paramString))
      str = "00023";
    else if ("10030".equals(paramString))
      str = "00024";
    else if ("10031".equals(paramString))
      str = "00035";
    else if ("10032".equals(paramString))
      str = "00025";
    else if ("10033".equals(paramString))
      str = "00034";
    else if ("10034".equals(paramString))
      str = "00029";
    else if ("10035".equals(paramString))
      str = "00030";
    else if ("10036".equals(paramString))
      str = "00032";
    else if ("10037".equals(paramString))
      str = "00026";
    else if ("10038".equals(paramString))
      str = "00027";
    else if ("10039".equals(paramString))
      str = "00028";
    else if ("10040".equals(paramString))
      str = "00036";
    else if ("10042".equals(paramString))
      str = "00054";
    else if ("0045".equals(paramString))
      str = "00046";
    else if ("10052".equals(paramString))
      str = "00053";
    else if ("10048".equals(paramString))
      str = "00048";
    else if ("10046".equals(paramString))
      str = "00049";
    else if ("10047".equals(paramString))
      str = "00047";
    else if ("10049".equals(paramString))
      str = "00051";
    else if ("10050".equals(paramString))
      str = "00052";
    else if ("10051".equals(paramString))
      str = "00050";
    else 
      str = "1".concat(String.valueOf(paramString));
    // Fallback examples traced through the chain: "10002" matches no branch and returns "110002",
    // "10041" returns "110041", and "0001" returns "10001".
    return str;
  }

  // Maps a third-party SDK result code; unmapped codes get a "2" prefix.
  public static String toServerCode(String paramString)
  {
    // Like toLocalCode, every branch assigns str, so it is always set before the return.
    String str;
    // Null and empty input both give "20000". The other comparisons use equalsIgnoreCase, so
    // "third_party_sdk_0001" also gives "20001", unlike the case-sensitive toLocalCode. Only
    // "000000", in any letter case, yields an empty string.
    if (TextUtils.isEmpty(paramString))
      str = "20000";
    else if ("000000".equalsIgnoreCase(paramString))
      str = "";
    else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(paramString))
      str = "20001";
    else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(paramString))
      str = "20044";
    else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(paramString))
      str = "20045";
    else
      str = "2".concat(String.valueOf(paramString));
    // Fallback examples: "THIRD_PARTY_SDK_0004" returns "2THIRD_PARTY_SDK_0004" and "12" returns
    // "212"; the input keeps its original letter case after the prefix.
    return str;
  }
}
