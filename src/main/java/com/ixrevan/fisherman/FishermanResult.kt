package com.ixrevan.fisherman

/**
 * A generic class that holds a value or error.
 */
public sealed interface FishermanResult<out T> {

    /**
     * Successful result of the operation that contains [value].
     *
     * @param value the result payload.
     */
    public data class Ok<out T>(val value: T) : FishermanResult<T>

    /**
     * Contains details of the error that occurred during the process.
     *
     * @param error the reason why operation failed.
     */
    public data class Err(val error: FishermanError) : FishermanResult<Nothing>
}
