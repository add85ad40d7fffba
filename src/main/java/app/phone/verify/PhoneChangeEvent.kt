/*
 * Carries the phone input's current text to the view model.
 */
package app.phone.verify

data class PhoneChangeEvent(val text: String) : ScreenEvent2
