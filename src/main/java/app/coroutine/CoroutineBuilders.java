package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch as the compiled Java bodies call it (launch with defaults): bit 1 of
 * defaults takes the empty context for context, bit 2 CoroutineStart.DEFAULT for start. The scope
 * is the caller's (a CoroutineScope; the callers cast their holders' scope fields).
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Job launch(Object scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch((CoroutineScope) scope, launchContext, launchStart, block);
    }
}
