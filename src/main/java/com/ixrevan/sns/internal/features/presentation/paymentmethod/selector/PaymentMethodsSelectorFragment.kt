/*
 * Shows the payment methods from PaymentMethodSelectorViewModel as radio cards and passes item
 * choices and Continue clicks back to it as events. Each ViewState goes through render, which sets
 * the texts and the button state, rebuilds the radio group only when item keys or titles change,
 * and then checks the selected item. An OpenBankCardFlow event opens an intro screen under
 * instructionsRequestKey. The result listener registered in onViewCreated reads the payload that
 * comes back and navigates to the bank card upload screen. The Document argument set by
 * newInstance is needed by both the view model factory and that upload screen.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import transition.TransitionHelper

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.viewModels

import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModelFragment
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.widget.SNSCardRadioButton
import com.ixrevan.sns.databinding.FragmentPaymentMethodsSelectorBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.IntroType
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.presentation.paymentmethod.upload.BankCardUploadFragment

import kotlinx.parcelize.Parcelize

internal class PaymentMethodsSelectorFragment : BaseViewModelFragment<FragmentPaymentMethodsSelectorBinding, PaymentMethodSelectorViewModel.ViewState, PaymentMethodSelectorViewModel>() {

    /**
     * Read on first use. It throws IllegalStateException if the fragment was not created through
     * newInstance, because then the ARGS_DOCUMENT argument is missing.
     */
    private val document: Document by lazy {
        arguments
            ?.getParcelableCompat("ARGS_DOCUMENT", Document::class.java, null)
            ?: error("Document argument is required")
    }

    /**
     * Items last drawn into the radio group, used by updateItems to skip rebuilding. It is cleared
     * in onDestroyView so that a new view is always filled.
     */
    private var lastItems: List<PaymentMethodSelectorViewModel.SelectableItem>? = null

    /**
     * Holds idDocSetType and the class's qualified name, giving
     * "instructions_request_key_PAYMENT_METHODS_" followed by that name. The same key opens the
     * intro and registers the result listener, so both sides always match.
     */
    private val instructionsRequestKey: String
        get() = "instructions_request_key_${idDocSetType}_${PaymentMethodsSelectorFragment::class.qualifiedName}"

    override val idDocSetType: String = "PAYMENT_METHODS"

    override val screen: Screen = Screen.PaymentMethodsSelectorScreen

    override val viewModel: PaymentMethodSelectorViewModel by viewModels { PaymentMethodSelectorViewModelFactory(document, this, serviceLocator, arguments) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentMethodsSelectorBinding =
        FragmentPaymentMethodsSelectorBinding.inflate(inflater, container, false)

    /**
     * When binding is null there is no view, and the state is not drawn.
     */
    override fun render(state: PaymentMethodSelectorViewModel.ViewState, savedInstanceState: Bundle?) {
        binding?.run {
            title.text = state.title
            selectMethodText.text = state.sectionHeader
            btnContinue.text = state.continueButtonText
            btnContinue.isEnabled = state.continueEnabled
            // Items must be built before checkSelectedItem runs, because it finds the matching
            // child through each view's tag.
            updateItems(state.items)
            checkSelectedItem(state.items)
        }
    }

    override fun handleEvent(event: BaseScreenViewModel.ScreenEvent) {
        when (event) {
            is PaymentMethodSelectorViewModel.OpenBankCardFlow -> openBankCardInstructions(event.photosAmount)
            else -> super.handleEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lastItems = null
    }

    /**
     * DismissEvent is sent each time the screen resumes, including on return from the intro
     * screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(DismissEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            PresentationHelper.notifyViewCreated()
            btnContinue.setOnClickListener { onContinueClicked(it) }
        }
        // The listener sits on the activity's supportFragmentManager and is tied to
        // viewLifecycleOwner, so it is dropped with the view and added again for each new view.
        registerResultListener()
    }

    private fun updateItems(newItems: List<PaymentMethodSelectorViewModel.SelectableItem>) {
        binding?.run {
            // Only typeKey and title are compared, so a change in the selected flag alone does not
            // rebuild. For example, [("card", "Card", unselected)] and [("card", "Card",
            // selected)] give equal lists.
            val newIds = newItems.map { it.typeKey to it.title.toString() }
            if (lastItems?.map { it.typeKey to it.title.toString() } != newIds) {
                lastItems = newItems
                TransitionHelper.beginDelayedTransition(radioGroup, null)
                radioGroup.removeAllViews()
                newItems.forEach { item ->
                    val itemView = createItemButton(item)
                    addItemView(radioGroup, itemView)
                }
            }
        }
    }

    /**
     * If no item is selected, or no child's tag matches the selected key, selectedId stays
     * View.NO_ID and check clears the group.
     */
    private fun checkSelectedItem(newItems: List<PaymentMethodSelectorViewModel.SelectableItem>) {
        binding?.run {
            val id = newItems.find { it.selected }?.typeKey
            // The last child whose item matches the selected type key wins.
            val selectedId = (0..<radioGroup.childCount)
                .fold(View.NO_ID) { checkedId, index ->
                    val child = radioGroup.getChildAt(index)
                    val item = child.tag as? PaymentMethodSelectorViewModel.SelectableItem
                    if (item != null && item.typeKey == id) child.id else checkedId
                }
            // check is skipped when the right button is already checked. This avoids toggling
            // buttons, which would fire their listeners again.
            if (radioGroup.checkedRadioButtonId != selectedId) {
                radioGroup.check(selectedId)
            }
        }
    }

    private fun createItemButton(item: PaymentMethodSelectorViewModel.SelectableItem): SNSCardRadioButton {
        return SNSCardRadioButton(requireContext(), metricElement = SNSMetricElement.DOCUMENT_TYPE_CARD_STYLE).apply {
            text = item.title
            tag = item
            // Only a check sends OnItemSelected, so the button that gets unchecked on a switch
            // sends nothing. A check made by checkSelectedItem also sends the event.
            setOnCheckedChangeListener() { compoundButton, checked ->
                if (checked) {
                    viewModel.handleEvent(OnItemSelected(item.typeKey))
                }
            }
        }
    }

    private fun getItemLayoutParams(): RadioGroup.LayoutParams = RadioGroup.LayoutParams(
        RadioGroup.LayoutParams.MATCH_PARENT,
        RadioGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        // Bottom margin only, which spaces the stacked cards apart.
        setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.sns_margin_small))
    }

    private fun addItemView(radioGroup: RadioGroup, itemView: View) {
        radioGroup.addView(itemView, getItemLayoutParams())
    }

    private fun openBankCardInstructions(photosAmount: PhotosAmount) {
        val payload = BankCardInstructionsPayload(photosAmount)
        // When appListener is null, nothing opens. The payload travels with the intro request and
        // is read back in onBankCardPayloadResult.
        appListener?.openIntroFragment(
            instructionsRequestKey,
            IntroType(
                idDocSetType = idDocSetType,
                scene = IntroScene.PAYMENT_METHOD_BANK_CARD.sceneName,
                tags = mapOf(
                    "paymentMethod" to "bankCard"
                )
            ),
            payload
        )
    }

    /**
     * Navigates only when the result reports success and carries a BankCardInstructionsPayload
     * under "payload". Otherwise the result is ignored.
     */
    private fun onBankCardPayloadResult(requestKey: String, data: Bundle) {
        if (BaseScreen.isSuccess(data)) {
            val payload = data.getParcelableCompat("payload", BankCardInstructionsPayload::class.java, null)
            if (payload != null) {
                navigateTo(
                    BankCardUploadFragment.newInstance(document, payload.photosAmount),
                    "SNSBankCardUploadFragment"
                )
            }
        }
    }

    private fun onContinueClicked(view: View) {
        viewModel.handleEvent(ContinueClickEvent)
    }

    private fun registerResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(instructionsRequestKey, viewLifecycleOwner) { requestKey, data ->
            onBankCardPayloadResult(requestKey, data)
        }
    }

    /**
     * Parcelable wrapper that carries photosAmount through the intro request and its result
     * bundle.
     */
    @Parcelize
    internal data class BankCardInstructionsPayload(
        val photosAmount: PhotosAmount,
    ) : Parcelable

    companion object {

        /**
         * Stores the document under ARGS_DOCUMENT, the key the lazy document property reads.
         */
        fun newInstance(document: Document) = PaymentMethodsSelectorFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ARGS_DOCUMENT", document)
            }
        }
    }
}
