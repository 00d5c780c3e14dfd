/*
 * Maps order tab types to view models; invoking it yields one HH_SELECTOR entry.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

internal object Factories : () -> Map<OrderTabType, BaseViewModel> {

  override operator fun invoke(): Map<OrderTabType, BaseViewModel> {
    // Each call constructs a new view model instance.
    return mapOf(
      OrderTabType.HH_SELECTOR to HhSelectorViewModel()
    )
  }
}
