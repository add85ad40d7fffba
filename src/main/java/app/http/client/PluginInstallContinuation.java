/*
 * Keeps the paused state of InitialHandler.handle: the caller's continuation, the resumed result
 * and the resume label.
 */
package app.http.client;

import app.coroutines.impl.ContinuationImpl;

public final class PluginInstallContinuation extends ContinuationImpl {
    public final InitialHandler handler;
    public Object result;
    public int label;

    public PluginInstallContinuation(InitialHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so handle continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(null, this);
    }
}
