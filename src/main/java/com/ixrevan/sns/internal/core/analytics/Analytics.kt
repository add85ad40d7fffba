package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.log.LogFactory

/** The SDK's screens as analytics names them. */
enum class Screen(val screenName: String) {
    PaymentMethodsSelectorScreen("PaymentMethodsSelector"),
    MrtdTipsScreen("MrtdTips"),
}

/** The controls a click is tracked on. */
enum class Control(val controlName: String) {
    ListItem("listItem"),
    ContinueButton("continueButton"),
    ConfirmButton("confirmButton"),
    CancelButton("cancelButton"),
    DismissButton("dismissButton"),
}

/** The SDK's popups as analytics names them. */
enum class Popup(val popupName: String) {
    MrtdExitPopup("MrtdExit"),
    EkycConfirmationPopup("EkycConfirmation"),
}

/**
 * Tracks what the applicant does on one screen for one document type.
 */
class AnalyticsTracker(private val screen: Screen, private val documentType: String) {

    fun trackClick(control: Control, payload: Map<String, String> = emptyMap()) {
        LogFactory.d("Analytics", "click ${screen.screenName}/${control.controlName} doc=$documentType $payload")
    }
}
