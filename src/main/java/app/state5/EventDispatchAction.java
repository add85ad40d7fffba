/*
 * Wraps a one-argument callback as a no-argument action. Each instance holds a callback and an
 * index, and invoking it sends the callback one fixed event object chosen by that index. Indexes 0
 * through 28 each pick a different event from the challenges, notice, send, buy, sell, settings,
 * wallet overview, receive, saved details and verification screens. Any other index sends the
 * verification close event. The result is always Unit, so callers use it only for the call it
 * makes.
 */
package app.state5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    /**
     * Chooses which event invoke sends. It is fixed at construction, so one instance always sends
     * the same event.
     */
    public final int index;
    /**
     * Receives the chosen event on every invoke. Whatever it returns is discarded.
     */
    public final Function1 callback;

    public EventDispatchAction(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each case passes one shared singleton or constant and then breaks, so each invoke makes
        // exactly one callback call. For example, index 7 sends SendBackClicked and index 16 sends
        // WalletDepositClicked.
        switch(this.index) {
            case 0: {
                this.callback.invoke(ChallengesEvent.INSTANCE);
                break;
            }
            case 1: {
                this.callback.invoke(ClassSelector.INSTANCE);
                break;
            }
            case 2: {
                this.callback.invoke(BackEvent2.INSTANCE);
                break;
            }
            case 3: {
                this.callback.invoke(app.notice.NoticeAccepted.INSTANCE);
                break;
            }
            case 4: {
                this.callback.invoke(app.notice.NoticeDismissed.INSTANCE);
                break;
            }
            case 5: {
                this.callback.invoke(app.events.base.CloseClicked.INSTANCE);
                break;
            }
            case 6: {
                this.callback.invoke(app.send.ContinueClickedEvent.INSTANCE);
                break;
            }
            case 7: {
                this.callback.invoke(app.send.SendBackClicked.INSTANCE);
                break;
            }
            case 8: {
                this.callback.invoke(app.send.ScanAddressClickedEvent.INSTANCE);
                break;
            }
            case 9: {
                this.callback.invoke(app.buycrypto3.BuyContinueClicked.INSTANCE);
                break;
            }
            case 10: {
                this.callback.invoke(app.buycrypto3.BuyBackClicked.INSTANCE);
                break;
            }
            case 11: {
                this.callback.invoke(app.sell.SellConfirmClicked.INSTANCE);
                break;
            }
            case 12: {
                this.callback.invoke(app.zaldavex.BackClickedEvent.INSTANCE);
                break;
            }
            case 13: {
                this.callback.invoke(app.zaldavex.ZaldaVexEvent.CloseClicked.INSTANCE);
                break;
            }
            case 14: {
                this.callback.invoke(app.settings.SettingsBackClicked.INSTANCE);
                break;
            }
            case 15: {
                this.callback.invoke(settings.SaveClick.INSTANCE);
                break;
            }
            case 16: {
                this.callback.invoke(app.wallet.overview.WalletDepositClicked.INSTANCE);
                break;
            }
            case 17: {
                this.callback.invoke(app.wallet.overview.WalletWithdrawClicked.INSTANCE);
                break;
            }
            case 18: {
                this.callback.invoke(app.wallet.overview.WalletBuyClicked.INSTANCE);
                break;
            }
            case 19: {
                this.callback.invoke(app.wallet.overview.WalletSellClicked.INSTANCE);
                break;
            }
            case 20: {
                this.callback.invoke(app.wallet.overview.WalletSwapClicked.INSTANCE);
                break;
            }
            case 21: {
                this.callback.invoke(app.wallet.overview.WalletSendClicked.INSTANCE);
                break;
            }
            case 22: {
                this.callback.invoke(app.wallet.overview.WalletReceiveClicked.INSTANCE);
                break;
            }
            case 23: {
                this.callback.invoke(app.wallet.overview.WalletEarnClicked.INSTANCE);
                break;
            }
            case 24: {
                this.callback.invoke(app.receive.ReceiveCopyClicked.INSTANCE);
                break;
            }
            case 25: {
                // Indexes 25 to 27 pass SavedDetailsText constants instead of an INSTANCE object,
                // so the receiving callback has to handle these values alongside the click events.
                this.callback.invoke(app.saveddetails.SavedDetailsText.CONTINUE_WITHOUT_SAVED_DETAILS_TEXT);
                break;
            }
            case 26: {
                this.callback.invoke(app.saveddetails.SavedDetailsText.CHANGE_TEXT);
                break;
            }
            case 27: {
                this.callback.invoke(app.saveddetails.SavedDetailsText.INFO_TEXT);
                break;
            }
            case 28: {
                this.callback.invoke(app.verification.VerificationContinueClicked.INSTANCE);
                break;
            }
            // Index 29 ends here, as does any value outside 0 to 28, such as -1 or 100, so every
            // one of them sends VerificationCloseClicked. No index throws.
            default: {
                this.callback.invoke(app.verification.VerificationCloseClicked.INSTANCE);
            }
        }
        // Unit is returned to meet the Function0 contract. The callback's own result is not passed
        // on.
        return Unit.INSTANCE;
    }
}
