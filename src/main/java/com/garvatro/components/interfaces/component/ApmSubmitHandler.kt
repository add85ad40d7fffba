package com.garvatro.components.interfaces.component

/**
 * Handler for processing ( Alternative Payment Methods ) payments.
 * Implementations should define how to submit ( Alternative Payment Methods ).
 * This is where your business logic should handle the ( Alternative Payment Methods ) submission process.
 */
public interface ApmSubmitHandler {
    /**
     * Processes a ( Alternative Payment Methods ) submission request.
     * @param apmType The identifier for the specific ( Alternative Payment Methods ) type
     * @param fields Additional data required by the ( Alternative Payment Methods ) provider
     * @param shouldHandleSubmissionCallbacks whether the submit callbacks must be handled, by default set to true.
     */
    public suspend operator fun invoke(
        apmType: String,
        fields: Map<String, Any?>,
        shouldHandleSubmissionCallbacks: Boolean = true,
    )

    /**
     * Handles the submission callbacks for the given ( Alternative Payment Methods ) type.
     * @param apmType The identifier for the specific ( Alternative Payment Methods ) type
     * @return Boolean indicating the outcome of the handling.
     */
    public suspend fun handleSubmissionCallbacks(apmType: String): Boolean

    /**
     * Private and empty, so callers can reach nothing here. This is not a fun interface. Both
     * invoke and handleSubmissionCallbacks are abstract, so every implementation must provide
     * both.
     */
    private companion object
}
