/*
 * Zero-argument callback that sends one fixed event through a dispatcher, the event picked by
 * index. Each instance is built with its own index and keeps it. The dispatcher is called on the
 * caller's thread, its result is dropped, and invoke always returns Unit.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.sellbankaccounts.FetchChallengesContinuation;
import app.welrazo.DepositMethodEvent;
import app.welrazo.DepositAmountEvent;
import app.welrazo.DepositConfirmEvent;
import app.welrazo.DepositRetryEvent;
import app.welrazo.IbanCopyClickedEvent;
import app.sell.state.BackPressedEvent;
import app.sell.state.ExchangeRefreshEvent;
import app.buycrypto2.AsyncEvent;
import app.velvelor.BluetoothProbe;
import com.ixrevan.sns.internal.features.presentation.prooface.session.ImageGatheringInteractor;
import app.ui.transaction.ClaimRewardContinuation;
import app.ui.reducers.CopyIbanEvent;
import app.ui.screens4.ClickUiEvent;
import app.ui.screens4.RefreshUiEvent;
import app.ui.notify.NotifyEvent;
import app.ui.notify.NotifyMeClickedEvent;
import app.ui.notify.NotifyDismissEvent;
import app.state5.Scenario;
import app.state5.ConfigHandler;
import app.removecards.CardItem;
import app.auth.start.ClearErrorEvent;
import app.state5.BuyEvent;
import app.state5.DeeplinkViewModel;

public final class EventDispatchAction implements Function0 {

    /**
     * Fixed at construction; values 0 to 28 pick the events below, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int index;
    public final Function1 dispatcher;

    /**
     * Arguments come as dispatcher then index, the reverse of the field order; the index is not
     * checked here.
     */
    public EventDispatchAction(Function1 function1, int i) {
        this.index = i;
        this.dispatcher = function1;
    }

    @Override
    public final Object invoke() {
        // Each branch passes the singleton INSTANCE of its event type, so repeated calls hand over
        // the same object and allocate no event.
        switch (this.index) {
            case 0:
                // Cases 0 to 2 send DashboardEvent, AppUserDtoCompanion and OrderActionEvent, all
                // from this package.
                this.dispatcher.invoke(DashboardEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.invoke(AppUserDtoCompanion.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.dispatcher.invoke(OrderActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 send the back-press and exchange-refresh events from
                // app.sell.state.
                this.dispatcher.invoke(BackPressedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.dispatcher.invoke(ExchangeRefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.dispatcher.invoke(FetchChallengesContinuation.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Written with its package to tell it apart from app.ui.transaction.ConfirmEvent
                // in case 15, since both classes are named ConfirmEvent.
                this.dispatcher.invoke(app.sellbankaccounts.ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Cases 7 to 10 send the four deposit-flow events: method, amount, confirm and
                // retry.
                this.dispatcher.invoke(DepositMethodEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.dispatcher.invoke(DepositAmountEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.dispatcher.invoke(DepositConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.dispatcher.invoke(DepositRetryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Case 11 sends the same BluetoothProbe event that EmitSuspendLambda sends to
                // SpareChangeScreen.
                this.dispatcher.invoke(BluetoothProbe.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.dispatcher.invoke(AsyncEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.dispatcher.invoke(ImageGatheringInteractor.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.dispatcher.invoke(ClaimRewardContinuation.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.dispatcher.invoke(app.ui.transaction.ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.dispatcher.invoke(CopyIbanEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.dispatcher.invoke(ClickUiEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.dispatcher.invoke(RefreshUiEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.dispatcher.invoke(NotifyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.dispatcher.invoke(NotifyEvent.INSTANCE);
                return Unit.INSTANCE;
            // Cases 21 and 22 send the notify-me click and the notify dismissal events.
            case 21:
                this.dispatcher.invoke(NotifyMeClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.dispatcher.invoke(NotifyDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.dispatcher.invoke(IbanCopyClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.dispatcher.invoke(Scenario.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.dispatcher.invoke(ConfigHandler.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.dispatcher.invoke(CardItem.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.dispatcher.invoke(ClearErrorEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.dispatcher.invoke(BuyEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reached for index 29 and for any value outside 0 to 28, so an out-of-range index
                // sends DeeplinkViewModel.INSTANCE rather than failing.
                this.dispatcher.invoke(DeeplinkViewModel.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
