/*
 * A single zero-argument callback that selects its behavior by kind. Kind 0 builds an updated
 * navigation action and passes it to an audio task holder for processing. Any other kind marks a
 * state as true, clears focus if a second state is true, then passes a country item to a callback.
 */
package app.ui.callbacks;


import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import app.results.BottomSheetRenderingBuilder;

import focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scenario.AudioTaskHolder;
import scenario.Scenario;

import events.AsyncEvent;
import events.EventKey;

import confirm.ConfirmEvent2;
import androidx.compose.runtime.MutableState;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public CallbackAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BottomSheetRenderingBuilder bottomSheetRenderingBuilder = (BottomSheetRenderingBuilder) this.arg0;
                EventKey eventKey = (EventKey) this.arg1;
                NavigateBackAction navigateBackAction = (NavigateBackAction) this.arg2;
                Scenario scenario = (Scenario) this.arg3;
                ConfirmEvent2 confirmEvent2 = (ConfirmEvent2) this.arg4;
                AudioTaskHolder audioTaskHolder = (AudioTaskHolder) bottomSheetRenderingBuilder.taskHolder;
                // If no event is active, the id passed is null.
                AsyncEvent activeEvent = scenario.getActiveEvent();
                // The first copy sets the active event id and the second sets the confirm value.
                // The trailing 31 and 59 are passed to copyWith as given.
                return audioTaskHolder.process(eventKey, NavigateBackAction.copyWith(NavigateBackAction.copyWith(navigateBackAction, null, false, null, activeEvent != null ? activeEvent.getId() : null, 31), null, confirmEvent2.getValue(), null, null, 59));
            default:
                ((MutableState) this.arg3).setValue(Boolean.TRUE);
                // This reads the state in arg4, which may already reflect earlier changes.
                if (((Boolean) ((MutableState) this.arg4).getValue()).booleanValue()) {
                    FocusManager.clearFocus((FocusManager) this.arg0);
                }
                ((Function1) this.arg1).invoke((CountryItem) this.arg2);
                return Unit.INSTANCE;
        }
    }
}
