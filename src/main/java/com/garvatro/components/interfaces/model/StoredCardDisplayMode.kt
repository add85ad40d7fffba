package com.garvatro.components.interfaces.model

/** Which of the payer's stored cards the stored-card component lists. */
enum class StoredCardDisplayMode {
    /** Only the default card. */
    DEFAULT_ONLY,

    /** Every stored card. */
    ALL,
}
