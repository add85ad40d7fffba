/*
 * Adapts a one-argument event callback into a no-argument action. invoke reads the type fixed at
 * construction, passes one singleton event object to the callback and returns Unit.INSTANCE. No
 * field changes after construction, so one instance sends the same event every time it runs.
 * Several type numbers map to the same event, and the events come from many feature packages.
 */
package app.buy;

import app.auth.events.DismissAction;
import app.init.AppInitEvent;
import app.events3.BluetoothProbe;
import app.buycrypto.BuyCryptoEvent;
import app.buy.ui.BuyUiEvent;
import app.state2.StateEvent2;
import app.ui.events.UiEventsEvent;
import app.staking.confirm.StakingConfirmEvent;
import app.ui.shell.ShellEvent;
import app.ui.shell.CloseTapped;
import app.ui.shell.SumsubTapped;
import app.ui.shell.MainTapped;
import app.earn.HistoryClicked;
import app.earn.EarnEvent;
import app.earn.EarnEvent2;
import app.earn.EarnEvent3;
import app.iban.info.IbanInfoEvent;
import app.iban.info.OnStartEvent;
import app.payment2.PaymentEvent;
import app.payment2.LimitSheetClosed;
import app.payment2.PaymentEvent2;
import app.staking.modify.ContinueClicked;
import app.staking.modify.InfoClicked;
import app.staking.modify.CloseClicked;
import app.melrizo.MelriZoEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenStepDispatcher implements Function0 {
    // Selects which event is sent to the callback.
    public final int type;
    /**
     * Receives the chosen event; whatever it returns is discarded, since invoke always returns
     * Unit.INSTANCE.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the type second; the type is stored with no range check, so any
     * int is accepted.
     */
    public ScreenStepDispatcher(Function1 function1, int type) {
        this.type = type;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Each case returns right after its single callback call, so exactly one event is sent per
        // invoke; a new case needs its own return or it would fall through into the next.
        switch (this.type) {
            // Types 0 to 3 send events from this package: Action, ErrorCause, AmountUiModel and
            // ClearErrorEvent.
            case 0:
                this.callback.invoke(Action.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(ErrorCause.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(AmountUiModel.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ClearErrorEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Type 4 sends app.auth.events.DismissAction, while type 7 sends
                // app.events3.DismissAction; they share a simple name but are different classes,
                // so swapping these numbers changes which handler reacts.
                this.callback.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(AppInitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(BluetoothProbe.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(app.events3.DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(BuyCryptoEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(BuyUiEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(StateEvent2.INSTANCE);
                return Unit.INSTANCE;
            // Types 11 and 12 both send UiEventsEvent, so either number gives the same result.
            case 11:
                this.callback.invoke(UiEventsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(UiEventsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(StakingConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            // Types 14 to 16 send the app.ui.shell tap events CloseTapped, SumsubTapped and
            // MainTapped.
            case 14:
                this.callback.invoke(CloseTapped.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(SumsubTapped.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(MainTapped.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(EarnEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // Types 18 and 19 both send HistoryClicked.
                this.callback.invoke(HistoryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(HistoryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(EarnEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(EarnEvent3.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(OnStartEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Type 23 sends LimitSheetClosed, and types 24 and 25 both send PaymentEvent2, all
                // from app.payment2.
                this.callback.invoke(LimitSheetClosed.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(PaymentEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(PaymentEvent2.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                // Types 26 to 28 send the app.staking.modify click events.
                this.callback.invoke(ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(InfoClicked.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            // Handles type 29 and any unlisted value, so an unknown type sends MelriZoEvent
            // without failing.
            default:
                this.callback.invoke(MelriZoEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
