/*
 * Routes flow values to a NavigationActivity by kind: kind 0 treats values as UiEvent and passes
 * them to handleState, while any other kind treats them as NavigationEvent for
 * handleNavigationEvent. Each emit returns Unit without suspending.
 */
package app.ui.fragments;

import app.coroutines1.Continuation;
import app.flow.FlowCollector;

import kotlin.Unit;

public final class FlowEventCollector implements FlowCollector {
    public final int kind;
    public final NavigationActivity owner;

    public FlowEventCollector(NavigationActivity navigationActivity, int index) {
        this.kind = index;
        this.owner = navigationActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                // A value of another type fails this cast with ClassCastException.
                effects.UiEvent event = (effects.UiEvent) value;
                this.owner.handleState(event);
                return Unit.INSTANCE;
            default:
                effects.NavigationEvent event2 = (effects.NavigationEvent) value;
                NavigationActivity.handleNavigationEvent(this.owner, event2);
                return Unit.INSTANCE;
        }
    }
}
