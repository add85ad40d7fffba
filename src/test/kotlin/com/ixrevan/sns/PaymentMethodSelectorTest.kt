/*
 * Drives PaymentMethodSelectorViewModel with a stub DynamicRepository. Its config lists methods
 * for the PAYMENT_METHODS document, each configured with "two", and its strings echo their key.
 * Each test first reads the view state, then runs the main looper and takes the next event. The
 * cases cover no usable method, a single method that opens by itself, and two methods where
 * Continue opens the first.
 */
package com.ixrevan.sns

import android.app.Application
import android.os.Looper
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.FlowResult
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.ContinueClickEvent
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.DismissEvent
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodSelectorViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodSelectorTest {

    private fun viewModel(vararg methods: String): PaymentMethodSelectorViewModel {
        val config = DynamicRepository.Config(
            mapOf("PAYMENT_METHODS" to DynamicRepository.DocumentConfig(methods.map { DynamicRepository.PaymentMethod(it, "two") })),
        )
        val repository = object : DynamicRepository {
            // Every string resolves to "text:" plus its key, so the title assertion shows which
            // key the view model used.
            override suspend fun getStrings() = DynamicRepository.StringResolver { key -> "text:$key" }
            override suspend fun getConfig() = config
        }
        // An empty object compiles only because CommonRepository has no abstract members.
        return PaymentMethodSelectorViewModel(Document(DocumentType("PAYMENT_METHODS")), object : CommonRepository {}, repository)
    }

    /**
     * The cast fails with ClassCastException if the first emission is another kind of state.
     */
    private fun PaymentMethodSelectorViewModel.firstState() = runBlocking { viewState.first() as PaymentMethodSelectorViewModel.ViewState }

    private fun PaymentMethodSelectorViewModel.nextEvent(): BaseViewModel.ScreenEvent2 {
        // Running the main looper's pending tasks first lets work posted there emit, before
        // events.first() waits under runBlocking.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { events.first() }
    }

    @Test
    fun noMethodIsAnErrorAndASingleOneOpensByItself() {
        // crypto is the only method, and the result is an error event rather than a list.
        val none = viewModel("crypto")
        none.firstState()
        assertTrue(none.nextEvent() is BaseViewModel.ErrorEvent)

        val single = viewModel("bankCard")
        single.firstState()
        // PhotosAmount.TWO comes from the "two" each method is configured with.
        assertEquals(PaymentMethodSelectorViewModel.OpenBankCardFlow(PhotosAmount.TWO), single.nextEvent())
        single.handleEvent(DismissEvent)
        // After the automatic open, Dismiss finishes the flow as Cancelled.
        assertEquals(BaseViewModel.FinishEvent(FlowResult.FlowResultKind.Cancelled), single.nextEvent())
    }

    @Test
    fun firstMethodIsPreselectedAndContinueOpensIt() {
        val vm = viewModel("bankCard", "wire")
        val state = vm.firstState()
        // Of the two configured methods, only bankCard is listed.
        assertEquals(listOf("bankCard"), state.items.map { it.typeKey })
        assertTrue(state.continueEnabled && state.items.single().isSelected)
        assertEquals("text:sns_paymentmethods_selector_title", state.title)

        // Unlike the single-method case, the next event read after Dismiss and Continue is
        // Continue's open of the bank card flow.
        vm.handleEvent(DismissEvent)
        vm.handleEvent(ContinueClickEvent)
        assertEquals(PaymentMethodSelectorViewModel.OpenBankCardFlow(PhotosAmount.TWO), vm.nextEvent())
    }
}
