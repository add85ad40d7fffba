package app.contracts;

/**
 * The type the shared state holders (app.state4.EventStateHolder) are handed on as; it declares no
 * members.
 */
public interface Analytics {
}
