package app.storage

/** Preferences of the signed-in session. */
interface AuthPreferenceStorage : PreferenceStorage
