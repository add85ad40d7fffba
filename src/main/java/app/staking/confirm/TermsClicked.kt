/*
 * An event carrying the terms URL, typed as a CheckboxEvent.
 */
package app.staking.confirm

data class TermsClicked(val termsUrl: String) : CheckboxEvent
