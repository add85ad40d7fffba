/*
 * Turns each screen, click and popup event into one debug line under the Analytics tag; nothing is
 * kept between calls, so any instance gives the same output. Screen clicks go through a tracker
 * made for the screen and document type, and popup events share one formatter.
 */
package com.ixrevan.sns.internal.core.analytics

import com.ixrevan.sns.internal.log.LogFactory

/**
 * Tracks what the applicant does on a screen.
 */
class AnalyticsDelegate {

    fun trackClick(screen: Screen, documentType: String?, control: Control) {
        // A new tracker is made for each click; a null document type is logged as an empty string.
        AnalyticsTracker(screen, documentType.orEmpty()).trackClick(control)
    }

    fun track(params: Map<String, Any>) {
        LogFactory.d("Analytics", "event $params")
    }

    /** What every event of this delegate carries. */
    fun payload(): Map<String, Any> = emptyMap()

    fun trackClick(control: Control, params: Map<String, Any>, popupName: String) =
        LogFactory.d("Analytics", "popup $popupName click ${control.controlName} $params")

    fun trackShow(popupName: String) = LogFactory.d("Analytics", "popup $popupName shown")

    fun trackHide(popupName: String) = LogFactory.d("Analytics", "popup $popupName hidden")

    /**
     * Shown and dismissed events pass no control, so the control part of their line stays empty.
     */
    fun trackPopupShown(screen: String, idDocSetType: String?, params: Map<String, Any>, popup: Popup) =
        logPopup("shown", screen, idDocSetType, null, params, popup)

    fun trackPopupClick(screen: String, idDocSetType: String?, control: Control, params: Map<String, Any>, popup: Popup) =
        logPopup("click", screen, idDocSetType, control, params, popup)

    fun trackPopupDismissed(screen: String, idDocSetType: String?, params: Map<String, Any>, popup: Popup) =
        logPopup("dismissed", screen, idDocSetType, null, params, popup)

    /**
     * All three popup events meet here, so their lines share one layout with the event word after
     * the popup name.
     */
    private fun logPopup(event: String, screen: String, idDocSetType: String?, control: Control?, params: Map<String, Any>, popup: Popup) {
        LogFactory.d("Analytics", "popup ${popup.popupName} $event ${control?.controlName.orEmpty()} screen=$screen doc=$idDocSetType $params")
    }
}

/**
 * Without a control the line says "shown"; payload and params are joined into one map, and on a
 * shared key the value from params wins.
 */
fun AnalyticsDelegate.logScreenEvent(screen: Screen, payload: Map<String, Any>, control: Control? = null, params: Map<String, Any> = emptyMap()) =
    LogFactory.d("Analytics", "screen ${screen.screenName} ${control?.controlName ?: "shown"} ${payload + params}")

/**
 * Logs the screen's name with "closed" and the payload.
 */
fun AnalyticsDelegate.logScreenClose(screen: Screen, payload: Map<String, Any>) =
    LogFactory.d("Analytics", "screen ${screen.screenName} closed $payload")
