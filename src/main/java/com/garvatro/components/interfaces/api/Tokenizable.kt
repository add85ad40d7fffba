package com.garvatro.components.interfaces.api

/**
 * Provides the ability to tokenize the data inside a component.
 */
public interface Tokenizable<TResult> : BaseComponent {
    /**
     * Tokenizes the data inside the component.
     *
     * @return The result of the tokenize operation, success or failure.
     */
    public suspend fun tokenize(): TResult
}
