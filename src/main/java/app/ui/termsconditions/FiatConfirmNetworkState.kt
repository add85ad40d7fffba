/*
 * Holds the terms URL and the three checkbox flags for the sheet.
 */
package app.ui.termsconditions

import app.state.BaseState

data class FiatConfirmNetworkState(
    val tcUrl: String?,
    val dontShowChecked: Boolean,
    val confirmationChecked: Boolean,
    val tcChecked: Boolean
) : BaseState()
