/*
 * Converts a no-argument click callback into one or two events sent through a shared dispatch
 * function. The integer kind, fixed at construction, chooses the events. Every event is a
 * singleton INSTANCE object, so a click allocates no event, and invoke always returns Unit for
 * Kotlin callers.
 */
package app.auth4;

import app.challenges.HelpOpenEvent;
import app.challenges.InfoDismissEvent;
import app.challenges.ErrorRetryEvent;
import app.challenges.ErrorEvent;
import app.challenges.NicknameCancelEvent;
import app.challenges.NicknameEditStartEvent;
import app.challenges.ReferralClickEvent;
import app.challenges.ReferralOpenEvent;
import app.challenges.RewardInfoEvent;
import app.challenges.ScreenStartEvent;
import app.challenges.ScreenStopEvent;
import app.challenges.SupportOpenEvent;
import app.kyc2.KycAddressEvent;
import app.kyc2.KycDocumentEvent;
import app.kyc2.KycInfoEvent;
import app.kyc2.KycLivenessEvent;
import app.kyc2.KycPhotoEvent;
import app.kyc2.KycResultEvent;
import app.kyc2.KycRetryEvent;
import app.kyc2.KycSelfieEvent;
import app.kyc2.KycSubmitEvent;
import app.kyc2.PasswordConditionItem;
import app.kyc2.VerifiedAction;
import app.elbetra.ElbeTraDisableEvent;
import app.elbetra.ElbeTraEnableEvent;
import passcode.PasscodeNone;
import passcode.PasscodeUnknown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationDispatcher implements Function0 {
    /**
     * Selects the events. Values 0 through 28 have their own cases. Every other value, including
     * negatives, falls through to the default.
     */
    public final int kind;
    /**
     * Receives each event in turn. Its return value is ignored.
     */
    public final Function1 dispatch;

    public NavigationDispatcher(Function1 dispatch, int kind) {
        this.kind = kind;
        this.dispatch = dispatch;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 dispatch = this.dispatch;

        // Several kinds send the same event. Kinds 2 and 10 both send VerifiedAction, and kinds 17
        // and 18 both send HelpOpenEvent. Kind 6 sends KycDocumentEvent, the same event as the
        // default branch.
        switch (this.kind) {
            case 0:
                dispatch.invoke(ElbeTraDisableEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                dispatch.invoke(ElbeTraEnableEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                dispatch.invoke(VerifiedAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                dispatch.invoke(KycLivenessEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                dispatch.invoke(PasswordConditionItem.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                dispatch.invoke(KycPhotoEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                dispatch.invoke(KycDocumentEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                dispatch.invoke(KycResultEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                dispatch.invoke(KycInfoEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                dispatch.invoke(KycAddressEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                dispatch.invoke(VerifiedAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                dispatch.invoke(ReferralClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                dispatch.invoke(InfoDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                dispatch.invoke(ScreenStartEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                dispatch.invoke(RewardInfoEvent.INSTANCE);
                return Unit.INSTANCE;
            // Sends two events in order. NicknameCancelEvent is dispatched before
            // InfoDismissEvent, so the dispatch function always sees the cancel first.
            case 15:
                dispatch.invoke(NicknameCancelEvent.INSTANCE);
                dispatch.invoke(InfoDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                dispatch.invoke(NicknameEditStartEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                dispatch.invoke(HelpOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                dispatch.invoke(HelpOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            // Like kind 15, this sends a follow-up InfoDismissEvent, here after ErrorRetryEvent.
            case 19:
                dispatch.invoke(ErrorRetryEvent.INSTANCE);
                dispatch.invoke(InfoDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                dispatch.invoke(ErrorEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                dispatch.invoke(ScreenStopEvent.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                dispatch.invoke(SupportOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                dispatch.invoke(ReferralOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 24 and 25 send the passcode package's events through the same dispatch
            // function as the screen events.
            case 24:
                dispatch.invoke(PasscodeUnknown.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                dispatch.invoke(PasscodeNone.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                dispatch.invoke(KycSelfieEvent.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                dispatch.invoke(KycSubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                dispatch.invoke(KycRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            // Reached for kind 29 and above, or below 0. For example, kind 40 sends
            // KycDocumentEvent, just as kind 6 does.
            default:
                dispatch.invoke(KycDocumentEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
