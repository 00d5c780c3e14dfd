/*
 * Declares four address callbacks keyed by AddressParam: select, clear, set a record title, and
 * toggle enabled.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.sdk.poibase.AddressParam;

public interface AddressListener {

    void onSelect(AddressParam selectParam);

    void clearAddress(AddressParam selectParam);

    void setRecord(AddressParam selectParam, String title);

    void setEnabled(AddressParam selectParam, boolean enabled);
}
