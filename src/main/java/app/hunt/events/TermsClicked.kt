/*
 * Event carrying the address the sheet opens in a custom tab.
 */
package app.hunt.events

import app.melrizo.TioEvent

data class TermsClicked(val url: String) : TioEvent
