package app.action

/** Sends the device's locale (a BCP 47 tag) as the user's locale. */
internal data class UpdateAppUserLocale(val locale: String) : InitialState()
