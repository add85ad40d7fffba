package com.garvatro.components.interfaces.api

/**
 * Indicates that the component has internal validation logic.
 */
public interface Validatable : BaseComponent {
    /**
     * Indicates if data inside the component is valid.
     *
     * @return Boolean indicating if the data is valid.
     */
    public suspend fun isValid(): Boolean
}
