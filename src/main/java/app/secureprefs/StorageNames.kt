package app.secureprefs

/** The session's storage under the name the Sumsub view model reads the profile uuid from. */
typealias UserSessionStorage = app.storage.PreferenceStorage

/** The storage that outlives the session (per-profile flags such as the tutorial shown). */
typealias PersistentBooleanStorage = app.storage.PersistentPreferenceStorage
