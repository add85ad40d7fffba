/*
 * Sealed set of failures carried by FishermanResult.Err; each case wraps the underlying Throwable,
 * so callers can branch exhaustively on the failure kind.
 */
package com.ixrevan.fisherman

public sealed interface FishermanError {
    public val throwable: Throwable

    public data class Closed(
        override val throwable: Throwable,
    ) : FishermanError

    public data class InitializationFailure(
        override val throwable: Throwable,
    ) : FishermanError

    public data class FingerprintFailure(
        override val throwable: Throwable,
    ) : FishermanError

}
