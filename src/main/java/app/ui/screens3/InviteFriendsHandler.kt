/*
 * Dispatches the invite view model's results by mode. Mode 0 stores the loaded program and
 * agreement and reduces them into the state, and mode 1 opens the terms URL or shows an error if
 * it is missing. Mode 2 marks the terms accepted and dismisses the sheet. Any other mode opens the
 * acceptance sheet with the app's language locale.
 */
package app.ui.screens3

import effects.MessageEffect
import app.ui2.ErrorType
import app.reducers.ArgumentReducer
import app.settings.AppSettingsInteractorImpl
import com.jalronex.domain.mediators.getApplicationLanguageLocale
import com.jalronex.domain.entities.data.referral.ReferralProgram
import com.jalronex.domain.entities.data.terms.Agreement

/**
 * Callbacks of the invite screen's view model; [mode] selects which one this instance is.
 */
internal class InvitingHandler(
    val viewModel: SyreBexViewModel,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // Expects a Pair of program and agreement; the agreement is also kept on the view
                // model itself.
                val (program, agreement) = param as Pair<ReferralProgram, Agreement>
                viewModel.agreement = agreement

                viewModel.updateState(ArgumentReducer(11, program, agreement))
            }

            1 -> {
                val agreement = param as Agreement
                val url = agreement.url
                // Null and empty URLs both show the error message instead of opening a tab.
                if (!url.isNullOrEmpty()) {
                    viewModel.sendEffect(OpenTermsUrl(url))
                } else {
                    viewModel.showMessage(MessageEffect(2131886938, ErrorType.ERROR))
                }
            }

            2 -> {
                viewModel.updateState {
                    (it as InviteFriendsState).copy(isTermsAccepted = true)
                }

                // The state is marked accepted before the sheet is asked to close.
                viewModel.sendEffect(SyreBexDismiss)
            }

            else -> {
                val agreement = param as Agreement
                val locale = (viewModel.interactor as AppSettingsInteractorImpl)
                    .preferences.getApplicationLanguageLocale()
                viewModel.sendEffect(OpenTermsAcceptance(agreement, locale))
            }
        }
    }
}
