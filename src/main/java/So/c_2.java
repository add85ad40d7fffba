package So;

import kotlin.coroutines.Continuation;

/**
 * The optimiser's name for kotlin.coroutines.Continuation, as the decompiled continuations type
 * their completion: it adds nothing to Continuation.
 */
public interface c_2 extends Continuation<Object> {
}
