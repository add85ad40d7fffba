package app.provider

/**
 * Gives the identifiers the repositories attach to their requests; app.repository.ConsentRepository
 * takes a fresh one for each consent it sends.
 */
interface UuidProvider {
    /** A new random identifier. */
    fun generateUuid(): String
}
