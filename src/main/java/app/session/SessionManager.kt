package app.session

import app.storage.PreferenceStorage

/** The stored session the payment calls read the signed-in account from. */
typealias SessionManager = PreferenceStorage

/** The signed-in account (profile) id that keys the profile's payment endpoints. */
val SessionManager.accountId: String get() = readAccountId()
