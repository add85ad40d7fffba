/*
 * Event carrying the phone number the OTP screen starts with.
 */
package app.screen

data class DataEvent(val phoneNumber: String) : ScreenEvent2
