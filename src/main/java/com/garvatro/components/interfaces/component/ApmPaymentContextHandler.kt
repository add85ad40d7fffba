package com.garvatro.components.interfaces.component

/**
 * Handler for processing ( Alternative Payment Methods ) payment context requests.
 * Implementations should define how to create payment contexts for supported ( Alternative Payment Methods ).
 */
public fun interface ApmPaymentContextHandler {

    /**
     * Processes the creation of an ( Alternative Payment Methods ) payment context.
     * @param apmType The identifier for the specific ( Alternative Payment Methods ) type
     * @param fields Additional details required to process the ( Alternative Payment Methods ) context
     * @return A [ApmPaymentContextResult] indicating the status of the context creation.
     */
    public suspend operator fun invoke(apmType: String, fields: Map<String, Any?>): ApmPaymentContextResult

    /**
     * Private and empty, so callers can reach nothing here. Because invoke is an operator, a
     * handler is called as handler(apmType, fields).
     */
    private companion object
}
