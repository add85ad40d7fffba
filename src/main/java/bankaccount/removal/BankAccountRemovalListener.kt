package bankaccount.removal

import app.ui.screens4.BankAccountRemovalConfirmedEvent
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * A screen that removes a bank account once its removal is confirmed: the confirmation goes to
 * the screen's view model as [BankAccountRemovalConfirmedEvent].
 */
interface BankAccountRemovalListener {
    fun sendEvent(event: BaseEvent)

    fun onBankAccountRemovalConfirmed(accountUuid: String) = sendEvent(BankAccountRemovalConfirmedEvent(accountUuid))
}
