/*
 * Handles settings-screen events on top of LogoutViewModel. Each network-backed event wraps an
 * interactor call in launchCoroutine with enabled set to false. Only the URL loaders attach
 * success handlers, which cache results in termsUrl, supportUrl and privacyUrl. LoadMenu replaces
 * the state's list with a fixed menu. Each Open event emits OpenUrlEffect only when its cached URL
 * is already non-null. A Load event must therefore complete before the matching Open does
 * anything.
 */
package app.settings2

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import com.jalronex.domain.enums.screens.settings.SettingsMenuItem
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.usecases.AgreementsUseCase

class SettingsViewModel(
    dispatchers: AppDispatchers,
    override val interactor: AgreementsUseCase,
    state: BaseState
) : LogoutViewModel(dispatchers, interactor, state) {

    override fun onEvent(event: BaseEvent) {
        when (event) {

            is FetchConsents -> {
                // No success handler, so the consents result is discarded here.
                launchCoroutine(event) {
                    interactor.fetchConsents()
                }.also { it.enabled = false }
                    .launch()
            }

            is LoadMenu -> {
                // Eleven entries in this fixed display order; reordering these lines reorders the
                // menu.
                val mainList = buildList {
                    add(MenuItem2(SettingsMenuItem.NOTIFICATIONS))
                    add(MenuItem2(SettingsMenuItem.LANGUAGE))
                    add(MenuItem2(SettingsMenuItem.APP_ICON))
                    add(MenuItem2(SettingsMenuItem.CURRENCY))
                    add(MenuItem2(SettingsMenuItem.SECURITY))
                    add(MenuItem2(SettingsMenuItem.SUPPORT))
                    add(MenuItem2(SettingsMenuItem.TAXES_REPORTING))
                    add(MenuItem2(SettingsMenuItem.TERMS_OF_USE))
                    add(MenuItem2(SettingsMenuItem.PRIVACY_POLICY))
                    add(MenuItem2(SettingsMenuItem.LOG_OUT))
                    add(MenuItem2(SettingsMenuItem.CLOSE_ACCOUNT))
                }
                // copy keeps every other state field; a state that is not SettingsState makes the
                // cast throw.
                updateState { (it as SettingsState).copy(list = mainList) }
            }

            is LoadSupportUrl -> {
                launchCoroutine(event) {
                    interactor.getSupportUrl()
                }.apply {
                    enabled = false
                }
                    .launchWithSuccessHandler {
                        // A non-String, non-null result would fail this cast.
                        supportUrl = it as String?
                    }
            }

            is LoadLegalUrls -> {
                // The terms and privacy lookups run as two independent coroutines. They may finish
                // in either order, and one can succeed while the other fails.
                launchCoroutine(event) {
                    interactor.getTermsOfUseUrl2()
                }.apply {
                    enabled = false
                }
                    .launchWithSuccessHandler {
                        termsUrl = it as String?
                    }

                launchCoroutine(event) {
                    interactor.getPrivacyPolicyUrl2()
                }.apply {
                    enabled = false
                }
                    .launchWithSuccessHandler {
                        privacyUrl = it as String?
                    }
            }

            is OpenTermsOfUse -> {
                // Copied to a local so the null check smart-casts the mutable property.
                val url = termsUrl
                if (url != null) {
                    emitUiEvent(OpenUrlEffect(url))
                }
            }

            is OpenPrivacyPolicy -> {
                // Like the terms: dropped until LoadLegalUrls has stored the address.
                val url = privacyUrl
                if (url != null) {
                    emitUiEvent(OpenUrlEffect(url))
                }
            }

            is OpenSupport -> {
                // Null until LoadSupportUrl succeeds; before that the tap is silently ignored.
                val url: String? = supportUrl
                if (url != null) {
                    emitUiEvent(OpenUrlEffect(url))
                }
            }
        }
    }

    /**
     * Public and mutable, so code outside this class can also overwrite it.
     */
    var termsUrl: String? = null

    var supportUrl: String? = null

    /**
     * Unlike the other two URLs, this one is only writable from within the view model.
     */
    private var privacyUrl: String? = null
}
