/*
 * Holds a family of single-argument functions selected by caseIndex, each casting its argument to
 * the type its case expects. A few cases do real work: resetting a ViewState, reacting to wallet
 * events through the RememberMeWrapper singleton, wrapping conversations, formatting a parse
 * failure and setting flags on a transaction view type. Many others return their input or Unit. A
 * caseIndex outside 0 to 28 falls to the TransactionEvent case, and a mismatched argument throws
 * ClassCastException.
 */
package app.guide.viewmodel

import amount.AmountMap
import app.conversation.model.Conversation
import app.conversation.model.ConversationItem
import app.conversation.model.ReplyMessage
import app.events.Formatting
import app.parser.ParseFailure
import articleviewer.ViewState
import card.CardData
import conversations.ConversationUpdate
import logging.Logger
import messagelog.MessageLogState
import quickreply.CardElementScope
import quickreply.PaymentScope
import receipt.SelectEvent
import rememberme.RememberMeWrapper
import wallet.ui.RememberMeComponentConfig
import scroll.ScrollEvent
import textfield.TextFieldViewState
import transactions.TransactionEvent
import transactions.TransactionRecyclerViewType
import wallet.WalletEvent
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class ArticleViewerLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // ArticleViewerCallback installs case 0 on each rendering it rebuilds; it sets the
                // scroll event to IDLE.
                val state: ViewState = p1 as ViewState
                // copies the state with the given values; the last argument marks which ones keep the current value
                ViewState.copyWithDefaults(state, null, ScrollEvent.IDLE, 0, 0, 0, 0, 0, 0, false, null, 0, 0, 25601)
            }
            1 -> {
                // Cases 1 to 3 return the PaymentScope unchanged, so only the cast can fail.
                val original: PaymentScope = p1 as PaymentScope
                original
            }
            2 -> {
                val original: PaymentScope = p1 as PaymentScope
                original
            }
            3 -> {
                val original: PaymentScope = p1 as PaymentScope
                original
            }
            4 -> {
                val original: CardElementScope = p1 as CardElementScope
                QuickReplyView.d
                original
            }
            5 -> {
                val original: WalletEvent = p1 as WalletEvent
                // With no RememberMeWrapper instance the event is dropped, and Unit is still
                // returned.
                val factory: RememberMeWrapper? = RememberMeWrapper.INSTANCE
                if (factory != null) {
                    val configStore = factory.configStore
                    // ordinal + 1 sends ordinal 0 or 1 to the first branch and ordinal 2 to the
                    // second; a fourth or later constant throws NoWhenBranchMatchedException.
                    when (original.ordinal + 1) {
                        1, 2 -> {
                            // tryEmit returns without suspending, and its result is ignored, so an
                            // event the flow cannot take is not retried.
                            factory.events.tryEmit(com.garvatro.components.rememberme.model.a_2)
                            // The current config is replaced with its copyWithoutData version, and
                            // a null config is written back as null.
                            val cfg = configStore.flow.value as RememberMeComponentConfig?
                            configStore.update(cfg?.let { RememberMeComponentConfig.copyWithoutData(it) })
                        }
                        3 -> {
                            // With no handler set, the third event does nothing.
                            val action = factory.onAddAnotherPaymentMethodClicked
                            if (action != null) {
                                action.invoke()
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            6 -> {
                val original: SelectEvent = p1 as SelectEvent
                MessageReceiptView.e
                original
            }
            7 -> {
                val original: TextFieldViewState = p1 as TextFieldViewState
                // Returns a copy, so the passed state object is not the one handed back.
                original.copy()
            }
            8 -> {
                val conversation: Conversation = p1 as Conversation
                // Cases 8 to 13 are identical, each wrapping the conversation in a new
                // ConversationUpdate.
                ConversationUpdate(conversation)
            }
            9 -> {
                val conversation: Conversation = p1 as Conversation
                ConversationUpdate(conversation)
            }
            10 -> {
                val conversation: Conversation = p1 as Conversation
                ConversationUpdate(conversation)
            }
            11 -> {
                val conversation: Conversation = p1 as Conversation
                ConversationUpdate(conversation)
            }
            12 -> {
                val conversation: Conversation = p1 as Conversation
                ConversationUpdate(conversation)
            }
            13 -> {
                val conversation: Conversation = p1 as Conversation
                ConversationUpdate(conversation)
            }
            14 -> {
                p1 as String
                Logger.level
                Unit
            }
            15 -> {
                p1 as String
                Logger.level
                Unit
            }
            16 -> {
                // Cases 16, 17 and 19 to 25 only check the argument type and return Unit.
                p1 as Unit
                Unit
            }
            17 -> {
                p1 as Formatting
                Unit
            }
            18 -> {
                // Builds a message such as position 12: 'abc' from the failure's position and
                // text.
                val failure: ParseFailure = p1 as ParseFailure
                "position ${failure.position}: '${failure.text()}'"
            }
            19 -> {
                p1 as ReplyMessage
                Unit
            }
            20 -> {
                p1 as ConversationItem
                Unit
            }
            21 -> {
                p1 as CardData
                Unit
            }
            22 -> {
                p1 as String
                Unit
            }
            23 -> {
                p1 as Boolean
                Unit
            }
            24 -> {
                p1 as ConversationItem
                Unit
            }
            25 -> {
                p1 as Boolean
                Unit
            }
            26 -> {
                // Returns the log state unchanged, as case 27 does for the AmountMap.
                val original: MessageLogState = p1 as MessageLogState
                MessageLogView.k
                original
            }
            27 -> {
                val original: AmountMap = p1 as AmountMap
                original
            }
            28 -> {
                val original: TransactionRecyclerViewType = p1 as TransactionRecyclerViewType
                // Mutates the passed object in place, disabling and hiding it while turning
                // decorate on.
                original.enabled = false
                original.visible = false
                original.decorate = true
                Unit
            }
            else -> {
                // Every index above 28, and any negative one, ends here and needs a
                // TransactionEvent.
                p1 as TransactionEvent
                Unit
            }
        }
    }
}
