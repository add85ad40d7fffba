package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.TokenizableComponent

/**
 * Interface for handling stored card submission operations.
 * This interface provides methods for processing payments with stored cards and tokenizing new cards.
 */
internal interface StoredCardSubmitHandler {
    /**
     * Submits a payment using a stored card.
     *
     * @param instrumentReference The reference of the stored card instrument
     * @param bin The card BIN, or null if not available
     * @param cvvComponent Optional CVV component for stored cards. If provided, the submit handler
     *                     can retrieve the tokenized CVV result via tokenize() method.
     *                     If null, no CVV is required or provided.
     */
    suspend fun submitPayment(
        instrumentReference: String,
        bin: String?,
        cvvComponent: TokenizableComponent<CardCvvTokenizeResult>? = null,
    )

    /**
     * Submits a payment with a newly entered card.
     */
    suspend fun submitNewCard()

    /**
     * Tokenizes a newly entered card without processing payment.
     */
    suspend fun tokenizeNewCard()

    /**
     * Private and empty, so callers can reach nothing here. With three abstract members this is an
     * ordinary interface. An implementation must cover stored-card payment, new-card payment and
     * new-card tokenizing.
     */
    private companion object
}
