/*
 * Lifecycle observer that drives one screen's view model, held in target, with kind choosing the
 * behaviour. onCreate, onResume and onStop each switch on kind, cast target to the type that kind
 * expects, and then dispatch or emit singleton events or update state. onPause, onStart and
 * onDestroy do nothing. kind and target are fixed at construction, so a mismatched pair fails with
 * ClassCastException only when a callback that acts on that kind runs.
 */
package app.ui.exchange;

import app.buy.ui.BuyAmountViewModel;
import app.buy.success.BuySuccessDismissEvent;
import app.buy.success.BuySuccessViewModel;
import app.buy.ui.BuyAmountDismissEvent;
import app.fiat.transaction.UiEvent;
import app.fiat.transaction.FiatTransactionViewModel;
import app.challenges.ChallengesLoadEvent;
import app.challenges.IoContext;
import app.challenges.NicknameSaveEvent;
import app.challenges.ProfileInfoLoadEvent;
import app.challenges.ProfileLoadEvent;
import app.challenges.ProfilePresenter;
import app.challenges.ProfileReloadEvent;
import app.lifecycle.ScreenLifecycleObserver;
import app.sell.state.ChooseCurrencyEvent;
import app.sell.state.SellCryptoViewModel;
import app.state2.CancelBuyViewModel;
import app.state2.LoadLocaleEvent;
import app.elbetra.LoadCurrenciesAction;
import app.elbetra.ElbeTraQuestionsReducer;
import app.elbetra.ElbeTraViewModel;
import app.transaction.detail.TransactionDetailsCloseEvent;
import app.transaction.detail.TransactionDetailsViewModel;
import app.ui.notify.ConfirmEvent;
import app.ui.notify.WaitingDepositViewModel;
import orderPolicy.Action;
import orderPolicy.OrderPolicyViewModel;
import transaction.flow.WalletTransactionCloseEvent;
import transaction.flow.WalletTransactionViewModel;

/**
 * WalletEffectHandler - Controlador del ciclo de vida de varias pantallas, elegidas por {@code kind}.
 */
public final class WalletEffectHandler implements ScreenLifecycleObserver {
  /**
   * Kinds handled here run from 0 to 10. Any other value does nothing on create or resume and
   * takes the default branch of onStop.
   */
  public final int kind;
  /**
   * The view model for this kind; its type is checked only by the casts inside the callbacks.
   */
  public final Object target;

  public WalletEffectHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onResume() {
    switch (kind) {
      case 0: {
        BalanceFilterViewModel viewModel = (BalanceFilterViewModel) target;
        // collectFlow is called again on every resume. The collector passed here is a template
        // whose null continuation is never used, because create builds a new instance for each
        // value.
        viewModel.collectFlow(viewModel.hideZeroBalances,
            new HideZeroBalanceCollector(viewModel, null));
        return;
      }
      case 6: {
        ElbeTraViewModel viewModel = (ElbeTraViewModel) target;
        // The questions reducer is applied to state before the currency load action is dispatched.
        viewModel.updateState(ElbeTraQuestionsReducer.INSTANCE);
        viewModel.dispatchEvent(LoadCurrenciesAction.INSTANCE);
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void onStop() {
    switch (kind) {
      // Kinds 0, 5 and 6 act only in onResume or onCreate, so stopping does nothing for them.
      case 0:
      case 5:
      case 6:
        return;
      case 1:
        ((BuyAmountViewModel) target).dispatchEvent(BuyAmountDismissEvent.INSTANCE);
        return;
      case 2:
        ((CancelBuyViewModel) target).dispatchEvent(LoadLocaleEvent.INSTANCE);
        return;
      case 3:
        ((BuySuccessViewModel) target).emitEvent(BuySuccessDismissEvent.INSTANCE);
        return;
      case 4:
        ((OrderPolicyViewModel) target).dispatchEvent(Action.DismissAction.INSTANCE);
        return;
      case 7:
        ((TransactionDetailsViewModel) target).dispatchEvent(TransactionDetailsCloseEvent.INSTANCE);
        return;
      case 8:
        ((FiatTransactionViewModel) target).dispatchEvent(UiEvent.Close.INSTANCE);
        return;
      case 9:
        ((SellCryptoViewModel) target).dispatchEvent(ChooseCurrencyEvent.INSTANCE);
        return;
      case 10:
        ((WaitingDepositViewModel) target).dispatchEvent(ConfirmEvent.INSTANCE);
        return;
      // Any kind not listed, including values above 10, is treated as a WalletTransactionViewModel
      // and sent the close event.
      default:
        ((WalletTransactionViewModel) target).emitEvent(WalletTransactionCloseEvent.INSTANCE);
        return;
    }
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onCreate() {
    switch (kind) {
      case 5:
        // Only kind 5 acts on create, sending these six events one after another in this fixed
        // order.
        ProfilePresenter presenter = (ProfilePresenter) target;
        presenter.dispatchEvent(NicknameSaveEvent.INSTANCE);
        presenter.dispatchEvent(ProfileLoadEvent.INSTANCE);
        presenter.dispatchEvent(ProfileInfoLoadEvent.INSTANCE);
        presenter.dispatchEvent(ChallengesLoadEvent.INSTANCE);
        presenter.dispatchEvent(IoContext.INSTANCE);
        presenter.dispatchEvent(ProfileReloadEvent.INSTANCE);
        return;
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      default:
    }
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onDestroy() {
  }
}
