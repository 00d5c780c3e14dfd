/*
 * Checks how the address and search batch callbacks apply a server reply. On success the
 * presenter's param is applied and a success toast shown. On an error errno or a network failure
 * the switch returns to its state before the attempt and a matching failure toast appears. Each
 * reply also dismisses once through the AddressView lambda, counted in dismissed.
 */
package com.sdk.address.address.fortyoneavgyx

import com.sdk.address.R
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BatchCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh count for each test, since JUnit makes a new instance per test.
     */
    private var dismissed = 0
    private val view = AddressView { dismissed++ }
    private val param = PoiSelectParam<Any, Any>()

    @Test
    fun addressBatchAppliesASuccessAndRevertsTheSwitchOnError() {
        val presenter = AddressPresenter(app, view)
        val switchView = SearchRecordSwitchView(app)
        // A default HttpResultBase counts as success: the param is applied and the success toast
        // shown.
        AddressBatchCallback(presenter, true, param, switchView).onSuccess(HttpResultBase())
        assertSame(param, presenter.appliedParam)
        assertEquals(app.getString(R.string.search_record_batch_success), ShadowToast.getTextOfLatestToast())

        val failing = AddressPresenter(app, view)
        switchView.isChecked = true
        // errno 1 while opening leaves nothing applied and unchecks the switch; two replies so far
        // make two dismissals.
        AddressBatchCallback(failing, true, param, switchView).onSuccess(HttpResultBase().apply { errno = 1 })
        assertNull(failing.appliedParam)
        assertFalse(switchView.isChecked)
        assertEquals(app.getString(R.string.search_record_batch_open_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(2, dismissed)
    }

    @Test
    fun searchBatchShowsTheCloseFailureOnANetworkError() {
        val presenter = SearchRecordPresenter(app, view)
        val switchView = SearchRecordSwitchView(app)
        // A network failure while closing re-checks the switch and shows the close-failure toast.
        SearchBatchCallback(presenter, false, param, switchView).onFailure(IOException())
        assertTrue(switchView.isChecked)
        assertNull(presenter.appliedParam)
        assertEquals(app.getString(R.string.search_record_batch_close_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(1, dismissed)
    }
}
