/*
 * Turns a fixed integer kind into a single event send. Each dispatcher is built with a callback
 * and a kind. Its no-argument invoke passes the singleton event that the kind selects to that
 * callback and returns Unit. Because the dispatcher holds no other state, one class serves as the
 * parameterless action for events from many screens, from invite and transaction detail to fiat
 * transaction and email auth. The callback receives exactly one event per call.
 */
package app.dashboard;

import app.kyc2.KycResetEvent;
import app.kyc2.StakingHolder;

import app.invite.InviteFriendsEvent;
import app.auth.start.ConfirmEvent;

import app.transaction.detail.TransactionDetailBackEvent;
import app.transaction.detail.TransactionDetailCopyEvent;
import app.transaction.detail.TransactionDetailRetryEvent;
import app.transaction.detail.TransactionDetailShareEvent;
import app.transaction.detail.ConfirmEvent2;
import app.transaction.detail.ErrorCause;

import counterparty.ClaimRewardContinuation;
import app.earn.BluetoothProbe;

import app.earn.ImageGatheringInteractor;
import app.zenrirex.AppUserDtoCompanion;
import app.zenrirex.BuyEvent;
import app.zenrirex.ZenriRexEvent1;
import app.zenrirex.ZenriRexEvent2;

import app.fiat.transaction.UiEvent;

import app.auth.email.DismissAction;

import app.events7.BackPressedEvent;
import app.events7.SpareChangeEligibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardActionDispatcher implements Function0 {
    /**
     * Selects the event in invoke and stays fixed for the life of the instance. Values 0 to 28
     * each have their own case; any other value sends BackPressedEvent.
     */
    public final int kind;
    /**
     * Receives the chosen event. Its return value is ignored, and invoke returns Unit in every
     * branch.
     */
    public final Function1 callback;

    /**
     * The arguments come as callback then kind, the reverse of the field order.
     */
    public DashboardActionDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kinds 3 to 7 send the invite screen's InviteFriendsEvent values, 24 and 25 send the fiat
        // transaction UiEvent values, and 26 to 28 send the email auth and events7 actions.
        switch (this.kind) {
            // Kinds 0 and 2 both send KycResetEvent; kinds 6 and 7 both send the invite screen's CopyCode.
            case 0:
                this.callback.invoke(KycResetEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(StakingHolder.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(KycResetEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(InviteFriendsEvent.Back.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(InviteFriendsEvent.OpenTerms.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(InviteFriendsEvent.Invite.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(InviteFriendsEvent.CopyCode.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(InviteFriendsEvent.CopyCode.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 8 to 13 each send a different transaction detail event: share, retry, copy and
            // back, then ConfirmEvent2 and ErrorCause.
            case 8:
                this.callback.invoke(TransactionDetailShareEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(TransactionDetailRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(TransactionDetailCopyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(TransactionDetailBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(ConfirmEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(ErrorCause.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(ClaimRewardContinuation.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(BluetoothProbe.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 18, 21 and 23 also send ImageGatheringInteractor, and they sit between the
            // ZenriRex kinds 17, 19, 20 and 22.
            case 16:
                this.callback.invoke(ImageGatheringInteractor.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(AppUserDtoCompanion.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ImageGatheringInteractor.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(BuyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ZenriRexEvent1.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ImageGatheringInteractor.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(ZenriRexEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(ImageGatheringInteractor.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(UiEvent.Back.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(UiEvent.Share.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(BackPressedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(SpareChangeEligibilityEvent.INSTANCE);
                return Unit.INSTANCE;
            // Reached for any kind below 0 or above 28. It sends the same BackPressedEvent as kind
            // 27, so a wrong kind raises no error and acts like 27.
            default:
                this.callback.invoke(BackPressedEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
