package contract

/** What the dashboard's background jobs refresh through: the signed-in profile. */
interface ActionSource {
    /** Loads the profile again from the server. */
    suspend fun updateProfile()
}
