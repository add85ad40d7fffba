package app.storage

/** The signed-in profile's preferences, cleared on sign-out. */
interface ProfilePreferenceStorage : PreferenceStorage
