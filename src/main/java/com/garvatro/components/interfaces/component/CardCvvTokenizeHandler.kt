package com.garvatro.components.interfaces.component

/**
 * Interface for handling card CVV tokenization.
 */
public fun interface CardCvvTokenizeHandler {

    /**
     * Tokenizes the provided CVV code.
     *
     * @param cvv The CVV or CVC security code entered by the user
     * @return A [CardCvvTokenizeResult]
     */
    public suspend operator fun invoke(cvv: String): CardCvvTokenizeResult

    /**
     * Private and empty, so invoke stays the only abstract member and handler(cvv) works.
     */
    private companion object
}
