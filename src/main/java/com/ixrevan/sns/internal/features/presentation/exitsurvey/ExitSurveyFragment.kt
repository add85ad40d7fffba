/*
 * Shows an exit survey form in a child fragment, then replaces it with a success panel. States
 * from the view model drive the screen: a Form state enables Continue and adds the form child
 * once, and a Success state reports the chosen reasons to analytics, removes the child, hides both
 * buttons and inflates the success layout. Skip and Continue both call `viewModel.skip`, each with
 * its own action. Continue stays disabled until a Form state enables it.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.ExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.common.applyText
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.clear
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModelFragment
import com.ixrevan.sns.core.presentation.form.FormFragmentFactory
import com.ixrevan.sns.core.presentation.helper.ScreenHelper

internal class ExitSurveyFragment :
    BaseViewModelFragment<ExitSurveyBinding, ExitSurveyViewModel.State, ExitSurveyViewModel>(), FormHost {

    override val logTag: String
        get() = "SNSExitSurveyFragment"

    override val poweredByText: TextView by bindView(R.id.sns_powered)
    val toolBar: SNSToolbarView? by bindView(R.id.sns_toolbar)
    private val content: ViewGroup? by bindView(R.id.sns_content)
    val btnContinue: TextView? by bindView(R.id.sns_continue)
    val btnSkip: TextView? by bindView(R.id.sns_skip)
    override val idDocSetType: String?
        get() = "TYPE_UNKNOWN"

    override val viewModel: ExitSurveyViewModel by viewModels {
        ExitSurveyViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Hands the child form this fragment's own view model, so the form and the host share one
     * state holder.
     */
    override fun formViewModel(): FormViewModel = viewModel

    override fun renderState(state: ExitSurveyViewModel.State, savedInstanceState: Bundle?) {
        // States other than Form and Success leave the screen unchanged.
        when (state) {
            is ExitSurveyViewModel.State.Form -> {
                // This runs on every Form state, so enabling Continue can change after the form
                // has been added.
                btnContinue?.isEnabled = state.enabled
                showSurveyForm(state.continueText, state.skipText)
            }
            is ExitSurveyViewModel.State.Success -> {
                // The reasons are copied into a list for the analytics payload. Continue is
                // reported here, when Success arrives, rather than on the click.
                analyticsDelegate.report(
                    screen,
                    idDocSetType,
                    Control.ContinueButton,
                    mapOf("reasons" to state.reasons.toList())
                )
                showSuccess(state.message)
            }
            else -> {}
        }
    }

    /**
     * This is null when the content view is missing or no child has been committed into it yet.
     */
    val surveyFragment: Fragment?
        get() = content?.let { childFragmentManager.findFragmentById(it.id) }

    fun showSurveyForm(continueText: String, skipText: String) {
        content?.apply {
            // The guard stops repeated Form states from adding the form again. Button labels are
            // set only on this first pass, so later text in the state is not applied.
            if (surveyFragment == null) {
                btnContinue?.text = continueText
                btnSkip?.text = skipText

                // `commitNow` runs at once, so `surveyFragment` is non-null before the next state
                // arrives. `allowStateLoss` lets the commit run even after instance state has been
                // saved.
                childFragmentManager.commitNow(allowStateLoss = true) {
                    replace(
                        id,
                        FormFragmentFactory.newInstance("ExitSurvey", idDocSetType),
                        null
                    )
                }
            }
        }
    }

    fun showSuccess(successText: String) {
        surveyFragment?.let {
            // `commit` is asynchronous, so the child is removed later, while the container views
            // below are cleared right away.
            childFragmentManager.commit {
                remove(it)
            }
        }

        btnContinue?.visibility = View.GONE
        btnSkip?.visibility = View.GONE

        content?.apply {
            clear()
            removeAllViews()

            // With attachToRoot set to true, `inflate` returns the container itself, so the
            // lookups below search within `content`.
            val success = LayoutInflater.from(requireContext())
                .inflate(R.layout.sns_exit_survey_success, this, true)

            success.findViewById<SNSImageView>(R.id.sns_success_icon)?.let { imageView ->
                imageView.setImageDrawable(
                    SNSCore.iconHandler.onResolveIcon(
                        requireContext(),
                        SNSIconHandler.SNSResultIcons.SUCCESS.imageName
                    )
                )

                imageView.setSNSStepState(SNSStepState.PROCESSING)
            }

            success.findViewById<TextView>(R.id.sns_success_title)?.let {
                it.applyText(successText)
            }
        }
    }

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): ExitSurveyBinding {
        return ExitSurveyBinding.inflate(inflater, container, false)
    }

    /**
     * Skip is reported to analytics on the click, while Continue is reported only once the Success
     * state arrives.
     */
    fun onSkipClicked() {
        analyticsDelegate.report(screen, idDocSetType, Control.SkipButton)
        viewModel.skip(ExitSurveyViewModel.Action.Skip)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBar?.setCloseButtonVisible(false)

        btnSkip?.setOnClickListener { onSkipClicked() }
        // Continue stays disabled until a Form state enables it.
        btnContinue?.isEnabled = false
        btnContinue?.setOnClickListener { onContinueClicked() }
        ScreenHelper.onScreenViewCreated()
    }

    fun onContinueClicked() {
        viewModel.skip(ExitSurveyViewModel.Action.Continue)
    }

    companion object {
        /**
         * No arguments bundle is set here, so the view model factory receives null `arguments` for
         * fragments created this way.
         */
        fun newInstance(): Fragment = ExitSurveyFragment()
    }
}
