/*
 * Dispatch function that rejects every action by throwing IllegalStateException.
 */
package app.state3

public val dispatchGuard: (Any) -> Any = {
    throw IllegalStateException("Dispatching while constructing your middleware is not allowed.\n                    Other middleware would not be applied to this dispatch.")
}
