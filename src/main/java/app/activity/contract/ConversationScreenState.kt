package app.activity.contract

import app.events.OperationSucceeded
import app.events.ResultMode

/** The result screen modes that the transaction screens open it in. */
object ConversationScreenState {
    /** The wallet signed the transaction: the result screen in success mode. */
    val TRANSACTION_SIGNED: ResultMode = OperationSucceeded
}
