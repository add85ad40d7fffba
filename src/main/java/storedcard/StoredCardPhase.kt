package storedcard

/**
 * Internal state used by [StoredCardController].
 */
internal enum class StoredCardPhase {
    /** All saved cards shown. */
    ALL_CARDS,

    /** Only the default card is shown. */
    DEFAULT
}
