package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.TokenizableComponent

/**
 * Factory interface for creating card CVV components.
 * Implementations should create components that handle card security code (CVV/CVC) input
 * with support for different card scheme lengths.
 */
internal fun interface CardCvvComponentFactory {

    /**
     * Creates a card CVV component that adapts to different card schemes.
     *
     * @param globalScheme The card scheme used to determine the default security code length (e.g., "visa", "american_express"), or null if not available
     * @param localScheme The card scheme from co-badging on co-badge lookup or null if card scheme  is not available for the instrument.
     * @param onChange Callback invoked when the stored card changes, indicates when the tokenized CVV is no longer valid.
     * @return A [TokenizableComponent] that produces [CardCvvTokenizeResult]
     */
    fun create(
        globalScheme: String?,
        localScheme: String?,
        onChange: () -> Unit,
    ): TokenizableComponent<CardCvvTokenizeResult>
}
