/*
 * Carries the referral code that the invite screen copies to the clipboard.
 */
package app.ui.screens3

data class CopyCodeToClipboard(val code: String) : ScreenContent
