/*
 * Handles the taxes reporting screen's events. Dismissing emits a back action. BluetoothProbe
 * requests a transactions export with a localized subject and body, then reports the outcome to
 * the fragment as an action.
 */
package app.events3

import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.usecases.LocalizedStringUseCase
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

class TaxesReportingViewModel(
    coroutineProvider: AppDispatchers,
    eventReporter: LocalizedStringUseCase,
    coordinatorHub: BaseState
) : LogoutViewModel(coroutineProvider, eventReporter, coordinatorHub) {

    override fun handleEvent(event: BaseEvent) {
        // An event that is not a ScreenEvent2 throws ClassCastException, and ScreenEvent2 values
        // other than these two do nothing.
        when(val screenEvent = event as ScreenEvent2) {
            is DismissAction -> emitUiEvent(NavigateBackAction)
            is BluetoothProbe -> {
                // The two EventCallback instances differ only in type. Type 0 emits BackAction
                // (snack, then back), and type 1 emits ButtonClickListenerFactory (opens
                // ResultActivity).
                launchCoroutine(screenEvent) {
                    (interactor as LocalizedStringUseCase).run {
                        internalProfileMediator.requestTransactionsExport(
                            subject = getLocalizedString(R.string.taxesEmailSubjectLabel),
                            body = getLocalizedString(R.string.taxesLayout)
                        )
                    }
                }.launchWithErrorHandler(EventCallback(this, 0), EventCallback(this, 1))
            }
        }
    }

}
