/*
 * Carries a mask string whose '0' characters count as digit slots.
 */
package app.phone.verify

data class SetPhoneMaskEvent(val mask: String) : ScreenEvent2
