/*
 * Turns a selector number into a no-argument action that forwards one fixed value to a
 * single-argument callback and returns Unit. The value is chosen from the kind given at
 * construction each time the action runs. This lets one class serve many buttons or screens that
 * each only emit a constant. Most values are singleton event objects from several feature
 * packages, while three are string constants.
 */
package app.melrizo;

import staking.OpenAmountEvent;
import staking.Scenario;
import staking.InitialState;

import stakingflow.CancelEvent;
import stakingflow.SaveEvent;
import app.ui.util.BalanceTypeAValue;
import stakingflow.StakingBackEvent;

import success.SuccessEvent;
import success.DoneEvent;
import app.dispatch6.OpenSortingEvent;
import challenge.ChallengeStartEvent;
import challenge.ChallengeEndEvent;
import app.challenges.ChallengeSelectionClearEvent;
import bitmap.PhotoCapturedEvent;
import bitmap.PhotoRetakeEvent;
import picker.BackEvent2;
import screen.ScreenClosedEvent;
import app.brivotor.DefaultHolder;
import accountcreation.AccountCreatedEvent;
import accountcreation.AccountFailedEvent;
import phoneverify.CodeSentEvent;
import phoneverify.CodeVerifiedEvent;
import phoneverify.CodeFailedEvent;
import hunt.HuntEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {

    /**
     * Selects the value sent. Kinds 0 to 28 each have their own case, and every other number,
     * negative ones included, falls to the default. For example, kind 12 sends
     * OpenSortingEvent.INSTANCE and kind 40 sends HuntEvent.INSTANCE.
     */
    public final int kind;

    /**
     * Receives the chosen value. It is raw-typed, so objects of unrelated types, event singletons
     * and strings alike, can be passed through it.
     */
    public final Function1 callback;

    public EventDispatchAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each case calls the callback exactly once and then returns Unit.INSTANCE. Nothing is
        // cached, so invoking the same action twice sends the same value twice.
        switch (kind) {
            case 0:
                // Kind 0 sends TioScreenEvent, a type from this same package and therefore used
                // without an import.
                callback.invoke(TioScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Scenario.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(InitialState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(OpenAmountEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(BalanceTypeAValue.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(ClassSelector.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(CancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(SaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(ConfirmCoroutine.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(StakingBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(SuccessEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(DoneEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(OpenSortingEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(ChallengeStartEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(ChallengeEndEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(ChallengeSelectionClearEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(PhotoCapturedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                callback.invoke(PhotoRetakeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                callback.invoke(BackEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // Cases 19 through 21 pass string constants instead of event objects, so a
                // callback wired to these kinds receives a String.
                callback.invoke("");
                return Unit.INSTANCE;
            case 20:
                callback.invoke("https://www.garvatro.com/for-consumers/legal?tab=terms-of-service");
                return Unit.INSTANCE;
            case 21:
                callback.invoke("https://www.garvatro.com/for-consumers/legal?tab=privacy-policy");
                return Unit.INSTANCE;
            case 22:
                callback.invoke(ScreenClosedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                callback.invoke(DefaultHolder.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                callback.invoke(AccountCreatedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                callback.invoke(AccountFailedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                callback.invoke(CodeSentEvent.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                callback.invoke(CodeVerifiedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                callback.invoke(CodeFailedEvent.INSTANCE);
                return Unit.INSTANCE;
            // Any kind above 28 or below 0 ends up here, so an out-of-range value still emits
            // HuntEvent instead of failing. A new numbered case must be added above this default.
            default:
                callback.invoke(HuntEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
