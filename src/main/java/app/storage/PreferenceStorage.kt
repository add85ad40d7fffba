package app.storage

/** The app's encrypted preferences, read and written by alias. */
interface PreferenceStorage {
    fun getString(alias: String): String?
    fun getBoolean(alias: String): Boolean?
    fun getInt(alias: String): Int?
    fun putBoolean(alias: String, value: Boolean)
    fun storeValue(alias: String, value: String)
    fun clear()
}
