/*
 * Shows a confirmation popup before the user leaves the MRTD scan, and keeps it in step with
 * MrtdExitConfirmationViewModel. observeState turns StateShowing into show() and StateIdle into
 * dismiss(), so the view model's saved flag decides whether the dialog is visible. Each button
 * first records a popup click with the current screen and idDocSetType, then calls confirm() or
 * cancel(). Those calls clear the flag, so the same observer also hides the dialog. Shown and
 * dismissed events are recorded with the same popup and parameters.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Popup
import com.ixrevan.sns.internal.core.presentation.common.BaseDialog
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class MrtdExitConfirmationDialog(
    screen: BaseScreen,
    stateFactory: () -> MrtdExitConfirmationViewModel,
) : BaseDialog(screen) {

    override val screenName: String = "MrtdExitConfirmation"

    /**
     * The factory runs only on the first read of stateHolder, and every later read returns that
     * same view model instance.
     */
    private val stateLazy = lazy(stateFactory)

    val stateHolder: MrtdExitConfirmationViewModel get() = stateLazy.value

    /**
     * The getter builds a new map on every read, so it takes screenInfo.screen as it is when the
     * event is tracked.
     */
    private val analyticsParams: Map<String, Any>
        get() = mapOf(
            "fromScreen" to screenInfo.screen,
        )

    private val idDocSetType: String
        get() = screenInfo.idDocSetType

    /**
     * Because setCancelable(false) is set, back presses and outside taps cannot close the dialog,
     * and only the two buttons clear the view model's flag.
     */
    override fun createDialog(stringResolver: DynamicRepository.StringResolver): AlertDialog =
        SNSAlertDialogBuilder(requireHostActivity())
            .setMessage(stringResolver.resolve("sns_mrtdscan_alert_aboutToExit"))
            .setPositiveButton(stringResolver.resolve("sns_alert_action_confirm")) { _, _ ->
                analyticsTracker.trackPopupClick(
                    screen = screenInfo.screen,
                    idDocSetType = idDocSetType,
                    control = Control.ConfirmButton,
                    params = analyticsParams,
                    popup = Popup.MrtdExitPopup,
                )
                // The click is tracked before confirm() runs, so the event is logged before the
                // onConfirm callback acts.
                stateHolder.confirm()
            }
            .setNegativeButton(stringResolver.resolve("sns_alert_action_cancel")) { _, _ ->
                analyticsTracker.trackPopupClick(
                    screen = screenInfo.screen,
                    idDocSetType = idDocSetType,
                    control = Control.CancelButton,
                    params = analyticsParams,
                    popup = Popup.MrtdExitPopup,
                )
                // As with confirm, the cancel click is logged first, and then cancel() clears the
                // flag and runs onCancel.
                stateHolder.cancel()
            }
            .setCancelable(false)
            .create()

    override fun trackShown(dialog: DialogInterface) {
        analyticsTracker.trackPopupShown(
            screen = screenInfo.screen,
            idDocSetType = idDocSetType,
            params = analyticsParams,
            popup = Popup.MrtdExitPopup,
        )
    }

    override fun trackDismissed(dialog: DialogInterface) {
        analyticsTracker.trackPopupDismissed(
            screen = screenInfo.screen,
            idDocSetType = idDocSetType,
            params = analyticsParams,
            popup = Popup.MrtdExitPopup,
        )
    }

    /**
     * Both State objects are matched, so the when is exhaustive over the sealed interface.
     */
    override fun observeState() {
        observe(stateHolder) { state: MrtdExitConfirmationViewModel.State ->
            when (state) {
                MrtdExitConfirmationViewModel.StateShowing -> show()
                MrtdExitConfirmationViewModel.StateIdle -> dismiss()
            }
        }
    }

    /**
     * Only delegates to the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
