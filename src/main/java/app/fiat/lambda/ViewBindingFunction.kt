package app.fiat.lambda

import android.content.Intent
import app.events.ConfirmLogout
import app.settings2.AccountRoute
import app.settings2.ChatModeRoute
import app.settings2.CloseAccount
import app.settings2.LanguageRoute
import app.settings2.OnBackClicked
import app.settings2.OpenPrivacyPolicy
import app.settings2.OpenTermsOfUse
import app.settings2.SettingsCurrencyRoute
import app.settings2.SettingsFragment
import app.settings2.SettingsIconRoute
import app.settings2.SettingsMenuItemClick
import app.settings2.SettingsSecurityRoute
import app.settings2.SettingsTaxesReportingRoute
import app.settings2.SettingsViewState
import app.support.ActivityClassResolver
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.enums.screens.settings.SettingsMenuItem

/**
 * The project case of app.fiat.ViewBindingFunction (a merged class of bound function references whose
 * other cases include the text field's key handling, library code; it stays out of the build) that
 * the settings menu constructs, with the same id and body: 5 is SettingsFragment's processIntent,
 * the menu's row taps and its back. The merged class names the settings routes and events under
 * other names; here they stand under the names SettingsActivity opens them by (NotificationsRoute =
 * LanguageRoute, PrivacyRoute = SettingsIconRoute, SecurityRoute = SettingsCurrencyRoute,
 * WalletRoute = SettingsSecurityRoute, ChatRoute = ChatModeRoute, SupportRoute =
 * SettingsTaxesReportingRoute, BackClick = OnBackClicked, TermsOfUseOpened = OpenTermsOfUse,
 * PrivacyPolicyOpened = OpenPrivacyPolicy, ResultMode.Logout = ConfirmLogout).
 */
class ViewBindingFunction(private val caseIndex: Int, private val receiver: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            5 -> {
                val state = p1 as SettingsViewState
                val screen = receiver as SettingsFragment
                when (state) {
                    is OnBackClicked -> screen.requireActivity().onBackPressedDispatcher.onBackPressed()
                    is SettingsMenuItemClick -> {
                        val listener = screen.callbacks!!
                        when (state.menuItem.id) {
                            SettingsMenuItem.NOTIFICATIONS -> listener.onAction(AccountRoute)
                            SettingsMenuItem.LANGUAGE -> listener.onAction(LanguageRoute)
                            SettingsMenuItem.APP_ICON -> listener.onAction(SettingsIconRoute)
                            SettingsMenuItem.CURRENCY -> listener.onAction(SettingsCurrencyRoute)
                            SettingsMenuItem.SECURITY -> listener.onAction(SettingsSecurityRoute)
                            SettingsMenuItem.SUPPORT -> listener.onAction(ChatModeRoute)
                            SettingsMenuItem.TAXES_REPORTING -> listener.onAction(SettingsTaxesReportingRoute)
                            SettingsMenuItem.TERMS_OF_USE -> screen.sendEvent(OpenTermsOfUse)
                            SettingsMenuItem.PRIVACY_POLICY -> screen.sendEvent(OpenPrivacyPolicy)
                            SettingsMenuItem.LOG_OUT -> {
                                val intent = Intent(screen.requireContext(), ActivityClassResolver.resolveClass(ResultActivity::class)).also {
                                    // The mode extra carries the logout confirmation to the launched
                                    // result activity.
                                    it.putExtra("mode", ConfirmLogout)
                                }
                                // Request code 1 identifies this launch when the result comes
                                // back.
                                screen.startActivityForResult(intent, 1)
                                // Zero animations make the result screen appear without a
                                // transition.
                                screen.requireActivity().overridePendingTransition(0, 0)
                            }
                            SettingsMenuItem.CLOSE_ACCOUNT -> listener.onAction(CloseAccount(false))
                        }
                    }
                }
                return Unit
            }

            else -> throw IllegalArgumentException("ViewBindingFunction case $caseIndex is not a project case")
        }
    }
}
