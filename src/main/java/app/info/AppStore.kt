package app.info

/** The app's own facts: its version name, package name and whether it may post notifications. */
interface AppStore {
    fun getVersionName(): String?

    fun getPackageName(): String

    fun isNotificationsEnabled(): Boolean
}
