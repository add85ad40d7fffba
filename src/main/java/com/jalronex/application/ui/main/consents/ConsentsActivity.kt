/*
 * Runs the consent flow: the view model emits ConsentsEffect values, and handleState turns each
 * into a fragment swap or the end of the activity. Terms and privacy notices are shown as a
 * NoticeFragment with a result code. When a notice reports back, onNoticeResult opens a
 * ConsentsSheet for the matching document, and the sheet's accept callback is forwarded to the
 * view model as AcceptConsents. The activity finishes with RESULT_OK either when the view model
 * emits ConsentsCompleted or when the sheet calls onCompleted.
 */
package com.jalronex.application.ui.main.consents

import android.os.Bundle
import app.ui.fragments.NavigationActivity
import androidx.core.os.bundleOf as createBundle
import consentsstate.AcceptConsents
import consentsstate.ConsentsCompleted
import consentsstate.ConsentsEffect
import consentsstate.ConsentsViewModel
import consentsstate.LoadConsents
import consentsstate.OpenPrivacyPolicy
import consentsstate.OpenTermsOfService
import consentsstate.ShowPrivacyNotice
import consentsstate.ShowTermsNotice
import com.jalronex.application.databinding.ActivityFragmentBinding as ActivityConsentsBinding
import documents.ConsentsSheet
import documents.DocumentFragment
import documents.DocumentSheetListener
import app.consents.ConsentsType as DocumentType
import app.support.replaceAllFragments
import app.support.showFragment as show
import factories.ViewModelFactoryProducer
import app.viewmodel5.BaseViewModel
import notice.NoticeFragment
import notice.NoticeListener
import resultmode.PrivacyNoticeMode
import resultmode.TermsNoticeMode
import effects.UiEvent
import viewmodels.ViewModelLoader
import viewmodelsources.ActivityViewModelSource

class ConsentsActivity : NavigationActivity(
    ActivityConsentsBinding::inflate
), NoticeListener, DocumentSheetListener {

    /**
     * Resolves ConsentsViewModel on first access through getViewModel.
     */
    private val viewModelLazy = ViewModelLoader(
        ConsentsViewModel::class,
        ActivityViewModelSource(this, 0),
        ViewModelFactoryProducer(4),
        ActivityViewModelSource(this, 1)
    )
    override fun getViewModel(): BaseViewModel {
        return viewModelLazy.value
    }

    override fun handleState(effect: UiEvent) {
        // Any effect that is not a ConsentsEffect throws ClassCastException here.
        val mViews = effect as ConsentsEffect
        when (mViews) {
            is ShowTermsNotice ->
                NoticeFragment().apply {
                    // Result code 4 comes back through onNoticeResult, where it selects the
                    // terms-of-service sheet; code 5 below selects the privacy sheet.
                    arguments = createBundle("result_codee" to 4, "mode" to TermsNoticeMode)
                    this@ConsentsActivity.replaceAllFragments(this)
                }

            is ShowPrivacyNotice ->
                NoticeFragment().apply {
                    arguments = createBundle("result_codee" to 5, "mode" to PrivacyNoticeMode)
                    this@ConsentsActivity.replaceAllFragments(this)
                }


            is ConsentsCompleted -> {
                setResult(RESULT_OK)
                finish()
            }

            is OpenTermsOfService -> {
                DocumentFragment().apply {
                    arguments = createBundle("type" to DocumentType.TermsOfService)
                    this@ConsentsActivity.replaceAllFragments(this)
                }
            }

            is OpenPrivacyPolicy -> {
                DocumentFragment().apply {
                    arguments = createBundle("type" to DocumentType.PrivacyPolicy)
                    this@ConsentsActivity.replaceAllFragments(this)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getSerializableExtra("Mode")
        // LoadConsents is sent on every onCreate, including after recreation.
        sendEvent(
            LoadConsents()
        )

    }

    /**
     * Only codes 4 and 5, set on the notices in handleState, open a sheet; any other code is
     * ignored. The sheet reads the capitalised Type and Acceptable keys, unlike the lowercase type
     * key used for DocumentFragment.
     */
    override fun onNoticeResult(requestCode: Int) {
        when (requestCode) {
            4 -> ConsentsSheet().apply {
                arguments = createBundle("Type" to DocumentType.TermsOfService, "Acceptable" to true)

            }.show(supportFragmentManager)

            5 -> ConsentsSheet().apply {
                arguments = createBundle("Type" to DocumentType.PrivacyPolicy, "Acceptable" to true)

            }.show(supportFragmentManager)

        }
    }
    override fun onCompleted() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onAccepted() {
        sendEvent(AcceptConsents)
    }
}
