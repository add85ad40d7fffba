package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Tracks what the applicant does on a screen.
 */
class AnalyticsDelegate {

    fun trackClick(screen: Screen, documentType: String?, control: Control) {
        AnalyticsTracker(screen, documentType.orEmpty()).trackClick(control)
    }

    fun track(params: Map<String, Any>) {
        LogFactory.d("Analytics", "event $params")
    }

    fun trackPopupShown(screen: String, idDocSetType: String?, params: Map<String, Any>, popup: Popup) =
        logPopup("shown", screen, idDocSetType, null, params, popup)

    fun trackPopupClick(screen: String, idDocSetType: String?, control: Control, params: Map<String, Any>, popup: Popup) =
        logPopup("click", screen, idDocSetType, control, params, popup)

    fun trackPopupDismissed(screen: String, idDocSetType: String?, params: Map<String, Any>, popup: Popup) =
        logPopup("dismissed", screen, idDocSetType, null, params, popup)

    private fun logPopup(event: String, screen: String, idDocSetType: String?, control: Control?, params: Map<String, Any>, popup: Popup) {
        LogFactory.d("Analytics", "popup ${popup.popupName} $event ${control?.controlName.orEmpty()} screen=$screen doc=$idDocSetType $params")
    }
}
