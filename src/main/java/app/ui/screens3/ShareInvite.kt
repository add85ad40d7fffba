/*
 * Asks the invite screen to share this link and code as plain text.
 */
package app.ui.screens3

data class ShareInvite(val inviteLink: String, val referralCode: String) : ScreenContent
