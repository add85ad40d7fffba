package app.info

/** What the app's own package tells about itself (AndroidAppStore reads it from the Context). */
interface AppStore {
    fun getVersionName(): String?

    fun getPackageName(): String

    fun isNotificationsEnabled(): Boolean
}

/** The build's side of the store info that CombinedStoreInfo joins with the AppStore. */
interface BuildStore
