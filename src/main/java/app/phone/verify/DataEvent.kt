/*
 * Load-phone-data event; its countryCode type admits only null.
 */
package app.phone.verify

data class DataEvent(val countryCode: Nothing? = null) : ScreenEvent2
