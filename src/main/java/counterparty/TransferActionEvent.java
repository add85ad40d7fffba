package counterparty;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * The counterparty screen's actions, delivered as BaseEvent; the statics name them as the withdrawal composable sends them.
 */
public interface TransferActionEvent extends BaseEvent {

    /** The withdrawal composable's event names (CurrencyExEvent.X) for the screen's events. */
    static TransferActionEvent FieldValueChanged(String value) {
        return new NameChangedEvent(value);
    }

    static TransferActionEvent SelfCheckChanged(boolean isChecked) {
        return new IamCounterpartyEvent(isChecked);
    }

    static TransferActionEvent ExtraFieldValueChanged(String value) {
        return new WalletNameChangedEvent(value);
    }

    static TransferActionEvent ConfirmChanged(boolean isChecked) {
        return new SaveCheckedChangedEvent(isChecked);
    }

    TransferActionEvent WalletClicked = WalletListEvent.INSTANCE;

    TransferActionEvent ContinueClicked = ContinueClickedEvent.INSTANCE;
}
