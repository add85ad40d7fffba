package app.coroutines;

/**
 * The decompiled code's name for kotlin.coroutines.Continuation (the type it gives the completion
 * of its state machines): it adds nothing to Continuation.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
