/*
 * Tells a RecyclerView DiffUtil whether two list entries are the same item and whether their
 * content changed, for several item families chosen by the constructor's type code.
 * areItemsTheSame applies a per-family identity rule (an id, a system code, a message id, or a
 * plain class match). areContentsTheSame falls back to equals on a common supertype. DiffUtil asks
 * about contents only for pairs it has already judged to be the same item, so identity decides
 * moves and inserts while equality decides rebinding.
 */
package app.currency

import androidx.compose.material3.Text

import androidx.recyclerview.widget.DiffUtil
import com.jalronex.domain.entities.data.currency.Currency
import app.auth.start.ClearErrorEvent
import app.model.ResultBase
import iban.IbanAddItem
import dradalor.IbanItem
import messages.QuickReplyCallbacks
import messages.QuickReplyCard
import messages.QuickReplyClose
import messages.QuickReplyEmail
import messages.QuickReplyEntry
import messages.QuickReplyItem
import messages.QuickReplyItemState
import messages.QuickReplyLink
import messages.QuickReplyMedia
import messages.QuickReplyPhone
import messages.QuickReplyText
import app.conversation2.PostbackDiffData
import app.providerselect.ui.TitleItem as ProviderHeader
import app.providerselect.ui.Provider as ProviderItem
import app.providerselect.ui.ProviderRow as ProviderListItem
import app.state5.Address
import app.state5.Chart
import state.ExchangeHeader
import state.ExchangeStub
import app.state5.ListItem
import app.state5.MenuState
import app.state5.Period
import app.state5.RateAndBalance
import app.state5.TabsState
import app.state5.TitleSmallState
import app.state5.TransactionGroup
import wallet.ActionGroup
import wallet.ActionHeader
import app.actions3.ActionType
import app.actions3.BalanceItem
import app.actions3.FiatTransactionItem
import app.actions3.MenuWalletItem
import app.actions3.WalletListItem
import app.wallet.ui.WalletTransactionItem
import zendesk.conversationkit.android.model.MessageAction
import zendesk.conversationkit.android.model.MessageActionType
import app.conversation.model.MessageContent
import app.conversation.model.MessageType

/**
 * The type code is fixed for the callback's lifetime, and every comparison assumes both items
 * belong to the family it names. Branches that cast (0, 1, 4, 7 and all of areContentsTheSame)
 * throw ClassCastException otherwise. Codes above 7 and negative codes fall to the provider
 * branch.
 */
class CurrencyDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    companion object {
        // Finds the first postback action of both contents; isText selects text or image content.
        @JvmStatic
        fun comparePostbacks(oldContent: MessageContent, newContent: MessageContent, isText: Boolean): PostbackDiffData {
            val newMessageActions: MessageAction.Postback?
            val oldMessageActions: MessageAction.Postback?
            if (isText) {
                // Both contents are cast to the same variant, so a caller must check the message
                // type first; the QuickReplyItem and QuickReplyCallbacks branches do this with
                // TEXT or IMAGE before calling. A null actions list or no POSTBACK entry gives
                // null.
                newMessageActions = (newContent as MessageContent.Text).actions?.firstOrNull { item ->
                    item.type == MessageActionType.POSTBACK
                } as MessageAction.Postback?
                oldMessageActions = (oldContent as MessageContent.Text).actions?.firstOrNull { item ->
                    item.type == MessageActionType.POSTBACK
                } as MessageAction.Postback?
            } else {
                newMessageActions = (newContent as MessageContent.Image).actions?.firstOrNull { item ->
                    item.type == MessageActionType.POSTBACK
                } as MessageAction.Postback?
                oldMessageActions = (oldContent as MessageContent.Image).actions?.firstOrNull { item ->
                    item.type == MessageActionType.POSTBACK
                } as MessageAction.Postback?
            }

            // The flags only mirror whether each action was found; an old message with a postback
            // and a new one without gives isOld true and isNew false.
            return PostbackDiffData(
                isOldPostbackMessageAction = oldMessageActions != null,
                isNewPostbackMessageAction = newMessageActions != null,
                oldPostbackMessageAction = oldMessageActions,
                newPostbackMessageAction = newMessageActions
            )
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            // Two Currency values with the same systemCode are one row even if other fields
            // differ, and areContentsTheSame then compares them in full.
            0 -> (oldItem as Currency).systemCode == (newItem as Currency).systemCode
            1 -> oldItem as ResultBase == newItem as ResultBase
            // Quick-reply entries match only when both sides have the same class. A class change
            // between lists, or an unlisted class, reads as a different item, so DiffUtil removes
            // and inserts instead of updating.
            2 -> when {
                oldItem is QuickReplyText && newItem is QuickReplyText -> oldItem.id == newItem.id
                oldItem is QuickReplyCard && newItem is QuickReplyCard -> oldItem.id == newItem.id
                oldItem is QuickReplyItem && newItem is QuickReplyItem -> {
                    val oldMessageId = oldItem.message.id
                    val newMessageId = newItem.message.id

                    // Both messages must be TEXT, or the pair is a different item; this also keeps
                    // comparePostbacks from casting non-text content to Text.
                    val result =
                        oldItem.message.content.type == MessageType.TEXT && newItem.message.content.type == MessageType.TEXT

                    if (result) {
                        val diff = comparePostbacks(
                            oldItem.message.content,
                            newItem.message.content,
                            true
                        )

                        // Postback actions are compared only when both messages carry one.
                        if (diff.isNewPostbackMessageAction && diff.isOldPostbackMessageAction) {
                            oldMessageId == newMessageId && diff.newPostbackMessageAction == diff.oldPostbackMessageAction
                        } else {
                            // If either side lacks a postback, for example one was added or
                            // removed, only the message id counts and any other difference is left
                            // to areContentsTheSame.
                            oldMessageId == newMessageId
                        }
                    } else {
                        false
                    }
                }
                // Same rule as the text branch, but both messages must be IMAGE.
                oldItem is QuickReplyCallbacks && newItem is QuickReplyCallbacks -> {
                    val oldMessageId = oldItem.message.id
                    val newMessageId = newItem.message.id

                    val result =
                        oldItem.message.content.type == MessageType.IMAGE && newItem.message.content.type == MessageType.IMAGE

                    if (result) {
                        val diff = comparePostbacks(
                            oldItem.message.content,
                            newItem.message.content,
                            false
                        )

                        if (diff.isNewPostbackMessageAction && diff.isOldPostbackMessageAction) {
                            oldMessageId == newMessageId && diff.newPostbackMessageAction == diff.oldPostbackMessageAction
                        } else {
                            oldMessageId == newMessageId
                        }
                    } else {
                        false
                    }
                }
                // These four kinds match by the id of the message they wrap, while QuickReplyText,
                // QuickReplyCard, QuickReplyItemState and QuickReplyClose use their own id.
                oldItem is QuickReplyLink && newItem is QuickReplyLink -> oldItem.message.id == newItem.message.id
                oldItem is QuickReplyMedia && newItem is QuickReplyMedia -> oldItem.message.id == newItem.message.id
                oldItem is QuickReplyPhone && newItem is QuickReplyPhone -> oldItem.message.id == newItem.message.id
                oldItem is QuickReplyEmail && newItem is QuickReplyEmail -> oldItem.message.id == newItem.message.id
                oldItem is QuickReplyItemState && newItem is QuickReplyItemState -> oldItem.id == newItem.id
                oldItem is QuickReplyClose && newItem is QuickReplyClose -> oldItem.id == newItem.id
                else -> false
            }
            3 -> {
                // Any two entries of the same listed class count as the same item, so a changed
                // value rebinds the existing row through areContentsTheSame instead of replacing
                // it.
                when {
                    oldItem is RateAndBalance && newItem is RateAndBalance -> true
                    oldItem is MenuState && newItem is MenuState -> true
                    oldItem is Address && newItem is Address -> true
                    oldItem is TabsState && newItem is TabsState -> true
                    oldItem is Period && newItem is Period -> true
                    oldItem is Chart && newItem is Chart -> true
                    oldItem is TitleSmallState && newItem is TitleSmallState -> true
                    oldItem is TransactionGroup && newItem is TransactionGroup -> true
                    oldItem is ExchangeHeader && newItem is ExchangeHeader -> true
                    oldItem is ExchangeStub && newItem is ExchangeStub -> true
                    else -> false
                }
            }
            4 -> (oldItem as ClearErrorEvent).id == (newItem as ClearErrorEvent).id
            // Any two IbanItem entries count as the same item regardless of content; anything else
            // never matches.
            5 -> oldItem is IbanItem && newItem is IbanItem
            6 -> {
                when {
                    oldItem is BalanceItem && newItem is BalanceItem -> true
                    oldItem is MenuWalletItem && newItem is MenuWalletItem -> true
                    oldItem is ActionType && newItem is ActionType -> true
                    oldItem is ActionGroup && newItem is ActionGroup -> true
                    oldItem is WalletTransactionItem && newItem is WalletTransactionItem -> true
                    oldItem is ActionHeader && newItem is ActionHeader -> true
                    else -> false
                }
            }
            7 -> (oldItem as FiatTransactionItem).id == (newItem as FiatTransactionItem).id
            else -> {
                // Provider headers and provider entries match by class alone. Any other class
                // never matches, so such rows are replaced rather than updated on each diff.
                when {
                    oldItem is ProviderHeader && newItem is ProviderHeader -> true
                    oldItem is ProviderItem && newItem is ProviderItem -> true
                    else -> false
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Each code compares by equals on the family's common type, so the result depends on how
        // that type defines equality; an item of another type throws ClassCastException.
        return when (type) {
            0 -> oldItem as Currency == newItem as Currency
            1 -> oldItem as ResultBase == newItem as ResultBase
            2 -> oldItem as QuickReplyEntry == newItem as QuickReplyEntry
            3 -> oldItem as ListItem == newItem as ListItem
            4 -> oldItem as ClearErrorEvent == newItem as ClearErrorEvent
            5 -> oldItem as IbanAddItem == newItem as IbanAddItem
            6 -> oldItem as WalletListItem == newItem as WalletListItem
            7 -> oldItem as FiatTransactionItem == newItem as FiatTransactionItem
            else -> oldItem as ProviderListItem == newItem as ProviderListItem
        }
    }
}
