package com.sdk.address.address.fortyoneavgyx;

/**
 * The address page, as its presenters drive it.
 */
public interface AddressView {
    void dismissProgressDialog();
}
