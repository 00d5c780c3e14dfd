/*
 * A request with only the inherited extra text of RequestParams, adding no fields.
 */
package com.unionpay.tsmservice.mi.request;

public class QueryVendorPayStatusForAddingCardRequestParams extends RequestParams {
}
