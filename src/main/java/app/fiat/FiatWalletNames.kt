package app.fiat

import app.datetime.DateTime
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import com.jalronex.domain.mediators.FiatWalletMediator

/*
 * The fiat wallet view model's names for its events and actions: where the screen's compiled
 * pieces declare one (DataEvent, StartTransaction), the name points at it; the rest are here.
 */

/** The wallet to show, and whether the deposit opens at once. */
typealias Action = DataEvent

/** The VM's name for [DataEvent.openDepositOnAppear]. */
val DataEvent.openDeposit: Boolean get() = openDepositOnAppear

/** Another fiat wallet was picked. */
data class WalletSelectedEvent(val fiatWalletUuid: String) : FiatWalletEvent

/** The screen is shown: the wallet is refreshed and the view is tracked. */
object BackEvent2 : FiatWalletEvent

/** The deposit button. */
object DepositPromptEvent : FiatWalletEvent

/** The deposit-first sheet's button. */
object OfferPromptEvent : FiatWalletEvent

/** The deposit-first sheet closed. */
object OfferHolder : FiatWalletEvent

/** The deposit-first sheet's name for its closing without the deposit ([OfferHolder]). */
typealias MakeDepositFirstDismissedEvent = OfferHolder

/** The deposit-first sheet's host (the fiat wallet screen). */
interface MakeDepositFirstActionListener

/** The add-bank-account sheet's button. */
object NavigateBackAction : FiatWalletEvent

/** The add-bank-account sheet's name for its button's event ([NavigateBackAction]: the deposit's checks start). */
typealias FiatWithdrawBecomeTrusted = NavigateBackAction

/** The deposit info sheet closed. */
object DismissAction : FiatWalletEvent

/** The back button. */
object BackAction : FiatWalletEvent

/** The wallet info row. */
object WalletInfoClickedEvent : FiatWalletEvent

/** The bank accounts row. */
object BankAccountsClickedEvent : FiatWalletEvent

/** The deposit info sheet's continue button, with its "don't show again" box. */
data class DepositInfoContinueEvent(val dontShowAgain: Boolean) : FiatWalletEvent

/** The withdrawal info (or block) is shown before a new bank account is added. */
data class ShowWithdrawalBlock(val needShowInfo: Boolean) : FiatWalletEvent

/** The operation is locked until the given time. */
data class OperationLockedAction(val lockedUntil: DateTime?) : ActionEvent

/** The add-bank-account sheet opens. */
object AddBankAccountAction : ActionEvent

/** The wallet info screen opens. */
data class OpenWalletInfoAction(val fiatWalletUuid: String) : ActionEvent

/** The bank accounts sheet opens for the wallet. */
data class OpenBankAccountsAction(val fiatWalletId: FiatWalletId) : ActionEvent

/** The transaction's details open. */
typealias OpenTransactionAction = StartTransaction

/** The withdraw button (the view model's FlowEvent branch: the withdrawal checks run). */
object WithdrawClickedEvent : FiatWalletEvent

/** The fiat wallet pieces' name for sending the screen one of its actions. */
internal fun app.viewmodel5.BaseViewModel.postEvent(action: ActionEvent) = emitUiEvent(action)

/** The fiat wallet steps' names for the screen's actions (FiatWalletInteractor.Effect.X). */
object FiatWalletInteractor {
    object Effect {
        /** [app.fiat.StartWithdrawalBankAccounts]: the wallet's bank accounts open. */
        fun StartWithdrawalBankAccounts(fiatWalletUuid: String) = app.fiat.StartWithdrawalBankAccounts(fiatWalletUuid)

        /** [app.fiat.StartWithdraw]: the withdrawal opens for the wallet. */
        fun StartWithdraw(fiatWalletUuid: String) = app.fiat.StartWithdraw(fiatWalletUuid)

        /** [DepositFirstAction]: the make-deposit-first sheet opens. */
        val DepositFirstEvent get() = DepositFirstAction
    }
}

/** A message for the screen (the removal step's form of effects.MessageEffect, its text by resource id). */
internal fun MessageEffect(message: Int, type: app.ui2.ErrorType) = effects.MessageEffect(message, type)

/** The withdrawal step's name for [FiatWalletViewModel.isOperationBlocked]. */
internal suspend fun FiatWalletViewModel.checkWithdrawLock(operationType: OperationAccessType) = isOperationBlocked(operationType)

/** The wallet's analytics (the steps' name for [FiatWalletViewModel.eventSender]). */
internal fun FiatWalletViewModel.createWalletMenu() = eventSender

/** Whether the wallet needs a deposit before a withdrawal (the steps' form, by fiatWalletId; none known counts as no). */
internal suspend fun FiatWalletMediator.isNeedToMakeDepositForWithdrawals(fiatWalletId: String): Boolean =
    isNeedToMakeDepositForWithdrawals(fiatWalletUuid = fiatWalletId) == true

/** LoadWithdrawIbans' name for [FiatWalletViewModel.withdrawIbans]: the withdrawal accounts by uuid. */
internal val FiatWalletViewModel.itemsById get() = withdrawIbans

/** LoadWithdrawIbans' name for [FiatWalletViewModel.updateBankAccount]: the bank account row, loading or not. */
internal fun FiatWalletViewModel.updateBanner(isLoading: Boolean) = updateBankAccount(isLoading)

/** The wallet's rows are built again (LoadWithdrawIbans sends it before and after the accounts' load). */
object LoadingState : FiatWalletEvent

/** The withdrawal accounts as LoadWithdrawIbans reads them: none known is an empty list. */
class FiatWithdrawIbans(private val mediator: FiatWalletMediator) {
    suspend fun getWithdrawIbans(fiatWalletUuid: String, skipCache: Boolean) =
        mediator.getWithdrawIbans(fiatWalletUuid, skipCache).orEmpty()
}

/** LoadWithdrawIbans' name for the interactor's fiat wallets. */
val app.account.FiatWalletViewModel.fiatWalletRepository get() = FiatWithdrawIbans(fiatWalletMediator)
