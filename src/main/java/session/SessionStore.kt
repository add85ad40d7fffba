package session

import app.storage.PreferenceStorage

/** The payment repository's session: the stored profile (its uuid keys the payment endpoints). */
typealias SessionStore = PreferenceStorage

/** The signed-in profile's uuid, the path key of the profile's payment requests. */
fun SessionStore.token(): String = profileUuid()
