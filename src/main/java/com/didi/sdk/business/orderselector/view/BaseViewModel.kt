package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModel

/**
 * The view model of one order-selector tab.
 */
abstract class BaseViewModel : ViewModel()

/**
 * The view model of the HH selector tab.
 */
class HhSelectorViewModel : BaseViewModel()
