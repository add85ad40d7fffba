package com.garvatro.components.interfaces.api

/**
 * Checks if the component is ready to be used
 */
public interface AvailabilityAware : BaseComponent {
    /**
     * Suspending, so the availability check may wait on asynchronous work.
     */
    public suspend fun isAvailable(): Boolean
}
