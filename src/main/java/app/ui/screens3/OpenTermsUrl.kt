/*
 * Asks the invite screen to open this terms address in a custom tab.
 */
package app.ui.screens3

data class OpenTermsUrl(val url: String) : ScreenContent
