package app.consents

/**
 * Asks for a document to load; needShowLoading decides whether a loading effect is emitted first.
 */
data class LoadConsentEvent(
    val type: ConsentsType,
    val needShowLoading: Boolean,
) : ConsentsEvent
