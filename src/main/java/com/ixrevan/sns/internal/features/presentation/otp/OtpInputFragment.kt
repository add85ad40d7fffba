/*
 * Shows a one-time-code entry screen and renders each OtpViewModel state into the title, subtitle,
 * resend link, pin view and error text. newInstance packs the client tag, document, strings key,
 * screen name and screen params into the fragment arguments. The view model and the log tag are
 * both built from those arguments. Finishing the pin sends the code to the view model, and tapping
 * resend logs a click and calls retry. Companion helpers read result bundles for result type,
 * entered code and timestamp.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.analytics.AnalyticsTracker
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import app.support2.BundleUtils
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.common.clearInput
import app.support.hideKeyboard
import com.ixrevan.sns.internal.core.common.setTextOrGone
import com.ixrevan.sns.internal.core.common.viewById
import com.ixrevan.sns.internal.core.presentation.screen.ScreenParams
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.log.LogFactory
import com.ixrevan.sns.internal.util.DebugUtils

internal class OtpInputFragment : BaseFragment<OtpViewModel.ViewState, OtpViewModel>() {

    private val pinCode by viewById<SNSPinView>(R.id.sns_pin_code)
    private val tvSubtitle by viewById<TextView>(R.id.sns_subtitle)
    private val tvTitle by viewById<TextView>(R.id.sns_title)
    val tvPidError by viewById<TextView>(R.id.sns_pin_error)
    val tvResendCode by viewById<TextView>(R.id.sns_resend_verification_code)

    /**
     * The factory passes the fragment's arguments, so they must be set, as newInstance does,
     * before viewModel is first read.
     */
    override val viewModel: OtpViewModel by viewModels {
        OtpInputViewModel(this, arguments, serviceLocator)
    }

    override val layoutId: Int
        get() = R.layout.sns_fragment_otp_input

    /**
     * Without arguments the suffix becomes the text "null".
     */
    override val logTag: String
        get() = "SNSOtpInputFragment.${arguments?.getString(ARG_CLIENT_TAG)}"

    /**
     * Falls back to "TYPE_UNKNOWN" when the arguments, the document or its type is missing.
     */
    override fun getIdDocSetType(): String =
        arguments?.let { BundleUtils.getParcelableCompat(it, ARG_DOC, Document::class.java, null) }?.type?.value
            ?: "TYPE_UNKNOWN"

    /**
     * A missing name, or one Screen.fromName maps to null, gives OtpConfirmationScreen.
     */
    override fun getScreen(): Screen =
        arguments?.getString(ARG_SCREEN_NAME)?.let { Screen.fromName(it) } ?: Screen.OtpConfirmationScreen

    override fun handleState(state: OtpViewModel.ViewState, savedInstanceState: Bundle?) {
        LogFactory.v(logTag, "handleState: $state")

        tvTitle?.setTextOrGone(state.title?.let { TextFormatter.format(it, requireContext()) })
        tvSubtitle?.setTextOrGone(state.subtitle?.let { TextFormatter.format(it, requireContext()) })

        // In test mode the countdown text is replaced with a fixed value
        val resendCodeText = state.resendCodeText?.let { if (DebugUtils.TestMode.isEnabled() && it.contains("Resend code in")) "Resend code in TEST_PLACEHOLDER" else it }
        tvResendCode?.setTextOrGone(resendCodeText)
        tvResendCode?.isEnabled = state.resendEnabled
        // Each state replaces the previous listener, so one tap triggers one retry. The click is
        // always logged under ConfirmationCodeScreen, whatever getScreen returns.
        tvResendCode?.setOnClickListener {
            AnalyticsTracker.logClick(
                analyticsDelegate = analyticsDelegate,
                screen = Screen.ConfirmationCodeScreen,
                sttType = getIdDocSetType(),
                clickedControl = Control.RetryButton,
            )
            viewModel.retry()
        }

        // Only the first state that makes the pin view visible resets it. For example, a first
        // state with length 6 clears input, sets six cells, installs the listener and takes focus.
        // A later state with length 4 changes nothing, so typed digits survive.
        val wasShown = pinCode?.visibility == View.VISIBLE
        pinCode?.visibility = View.VISIBLE

        if (!wasShown) {
            pinCode?.clearInput()
            pinCode?.itemCount = state.pinCodeLength
            pinCode?.setOnTextCompleteListener {
                // Runs when every cell is filled. The keyboard is then hidden and true is returned
                // to the pin view.
                viewModel.submitCode(it)
                pinCode?.hideKeyboard()
                return@setOnTextCompleteListener true
            }
            pinCode?.requestFocus()
        }

        // A null error clears both the message and the pin view's error look.
        tvPidError?.text = state.error
        pinCode?.error = state.error != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogFactory.v(logTag, "onCreate")
    }

    companion object {

        private const val ARG_STRINGS_KEY = "arg_strings_key"
        private const val ARG_CLIENT_TAG = "arg_client_tag"
        private const val ARG_SCREEN_NAME = "arg_screen_name"
        private const val ARG_DOC = "arg_doc"
        private const val ARG_PARAMS = "arg_otp_params"
        private const val KEY_CODE = "result_key_code"
        private const val KEY_TIMESTAMP = "result_key_timestamp"

        /**
         * Checks for result type 10; isCancelResult checks for 11.
         */
        fun isRetryResult(data: Bundle): Boolean =
            BaseScreen.getResultType(data) == 10

        fun isCancelResult(data: Bundle): Boolean =
            BaseScreen.getResultType(data) == 11

        fun newInstance(
            clientTag: String,
            document: Document,
            stringsKey: String,
            params: ScreenParams,
            screenName: String? = null
        ): OtpInputFragment {
            return OtpInputFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STRINGS_KEY, stringsKey)
                    putString(ARG_CLIENT_TAG, clientTag)
                    // Left out when null, so getScreen uses its default.
                    screenName?.let { putString(ARG_SCREEN_NAME, it) }
                    putParcelable(ARG_DOC, document)
                    putParcelable(ARG_PARAMS, params)
                }
            }
        }

        fun getResultCode(data: Bundle): String {
            // A missing code gives an empty string, not null.
            return data.getString(KEY_CODE) ?: ""
        }

        fun getResultTimestamp(data: Bundle): Long {
            // A missing timestamp gives the time of this call, so repeated calls can return
            // different values.
            return data.getLong(KEY_TIMESTAMP, System.currentTimeMillis())
        }
    }
}
