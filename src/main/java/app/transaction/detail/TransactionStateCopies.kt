package app.transaction.detail

import app.keyboard.StringResource
import com.jalronex.domain.entities.data.transaction.Transaction

/*
 * The details view model's copy forms of the screen's state (TransactionState2, which the details
 * composable reads): what the view model writes under its names lands in the fields the screen shows.
 */

/** The headline goes to the toolbar, the title above the amounts; share shows for transfers. */
internal fun TransactionState2.copy(headline: StringResource, title: StringResource, showStripe: Boolean): TransactionState2 =
    copy(toolbarTitleProvider = headline, titleProvider = title, isShareVisible = showStripe)

/** A transfer still waiting for its e-mail confirmation can be cancelled. */
internal fun TransactionState2.copy(showDummy: Boolean): TransactionState2 =
    copy(isCancelButtonVisible = showDummy)

/** The rows of the details card. */
internal fun TransactionState2.copy(details: List<TransactionState>): TransactionState2 =
    copy(items = details)

/** The loaded transaction: wallet verification for one awaiting a self-hosted wallet's signature, the on-hold actions for one awaiting the counterparty's data. */
internal fun TransactionState2.copy(transaction: Transaction): TransactionState2 =
    copy(isVerifyWalletVisible = transaction.status.isNeedSignature, isOnHoldButtonsVisible = transaction.status.isNeedCounterpartyInfo)

/** The view model's name for its load/finish handler ([TransactionScreenHandler]: 0 the loaded data, others the loader). */
typealias ConfigHandler = TransactionScreenHandler

/** The details flow's values to [onNext] (the view model's form of collecting its load). */
internal fun app.flow.FlowEventHandler.onResult(onNext: (Any?) -> Unit): kotlinx.coroutines.Job = launch(onNext, null)
