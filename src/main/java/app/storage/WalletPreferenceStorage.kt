package app.storage

/** The wallet screens' preferences, cleared on sign-out. */
interface WalletPreferenceStorage : PreferenceStorage
