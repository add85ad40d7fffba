package app.storage

/** Preferences that outlive a session (kept on sign-out). */
interface PersistentPreferenceStorage : PreferenceStorage
