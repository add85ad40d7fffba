/*
 * Flow collector that passes each emitted value to callback, converted by kind. Kind 0 passes a
 * Boolean, kind 1 wraps an int in PageChanged, and any other kind wraps it in PageChangedEvent.
 */
package app.compose.state;

import kotlin.coroutines.Continuation;
import app.challenges.PageChangedEvent;
import app.ui.pager.PageChanged;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 callback;
    /**
     * Fixed at construction; it decides the conversion for every emission.
     */
    public final int kind;

    /** The Kotlin callers' argument order: the kind, then the callback. */
    public ValueCollector(int kind, Function1 callback) {
        this(callback, kind);
    }

    public ValueCollector(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.valueOf(((Boolean) value).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                // intValue truncates non-integer numbers, e.g. 2.7 becomes 2; a value that is not
                // a Number throws ClassCastException.
                this.callback.invoke(new PageChanged(((Number) value).intValue()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new PageChangedEvent(((Number) value).intValue()));
                return Unit.INSTANCE;
        }
    }
}
