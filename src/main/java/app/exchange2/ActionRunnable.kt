/*
 * Runs one of four small actions when invoked, chosen by kind. Kind 0 reports a result-screen
 * action to a listener and may send a withdraw analytics event. Kind 1 turns a pager item into a
 * selection event. Kind 2 scrolls a pager, and any other kind builds an array of serial
 * descriptors. The fields first and second hold untyped inputs that invoke casts to the types that
 * kind expects, and index carries the action index, page index or element count.
 */
package app.exchange2

import androidx.compose.foundation.pager.PagerState
import app.analytics2.FiatWalletEventSender
import app.ui.pager.CryptoWalletItem
import app.ui.pager.CryptoWalletSelectedEvent
import app.ui.pager.FiatWalletItem
import app.ui.pager.FiatWalletSelectedEvent
import app.ui.pager.PagerItem
import app.events.ResultMode
import app.events.WithdrawError
import app.events.WithdrawSuccess
import app.exchange2.ResultFragment
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * invoke returns the descriptor array for the descriptor kind and Unit for the rest, so callers of
 * the other kinds can ignore the result.
 */
@OptIn(InternalSerializationApi::class)
class ActionRunnable : () -> Any {
    /**
     * Untyped because each kind stores different objects here; a pair that does not match the kind
     * fails with ClassCastException in invoke.
     */
    private val first: Any
    private val second: Any

    private val kind: Int

    private val index: Int

    /**
     * Takes the kind explicitly, so the caller must pass first and second in the shape that kind's
     * branch casts them to (kinds 0 and 1 have no dedicated constructor).
     */
    constructor(
        first: Any,
        index: Int,
        second: Any,
        kind: Int
    ) {
        this.kind = kind
        this.index = index
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind to 2, whose branch scrolls pagerState to page index.
     */
    constructor(coroutineScope: CoroutineScope, pagerState: PagerState, index: Int) {
        this.first = coroutineScope
        this.second = pagerState
        this.kind = 2
        this.index = index
    }

    /**
     * Fixes kind to 3, and index is read as the number of elements of descriptor to build entries
     * for.
     */
    internal constructor(index: Int, serialName: String, descriptor: PluginGeneratedSerialDescriptor) {
        this.first = serialName
        this.second = descriptor
        this.kind = 3
        this.index = index
    }

    @Override
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val frag = first as ResultFragment
                val res = second as ResultMode
                // The parent fragment is tried first; if it is not a listener, the activity is
                // cast and the cast throws when the activity does not implement the interface.
                val viewModelProvider =
                    (frag.parentFragment as? ResultFragment.OnActionListener)
                        ?: frag.requireActivity() as ResultFragment.OnActionListener
                viewModelProvider.onActionSelected(index)
                // Analytics is sent only for a success that carries a wallet uuid, or for any
                // error, whose message goes into the event parameters; other modes send nothing.
                if (res is WithdrawSuccess && res.fiatWalletUuid != null) {
                    (frag.walletRepository.eventSenderFor(FiatWalletId.Actual(res.fiatWalletUuid)) as FiatWalletEventSender)
                        .sendEvent("eur_withdraw_pend_res_tap")
                } else if (res is WithdrawError) {
                    (frag.walletRepository.eventSenderFor(FiatWalletId.Actual(res.fiatWalletUuid)) as FiatWalletEventSender)
                        .sendEvent("eur_withdraw_smt_wrong_tap", mapOf("error_message" to res.message))
                }
            }
            1 -> {
                val walletsList = first as List<PagerItem>
                val sendStateEvent = second as (Any) -> Unit
                // Items that are neither crypto nor fiat wallets send no event, and an index
                // outside the list throws.
                when (val item = walletsList[index]) {
                    is CryptoWalletItem -> sendStateEvent(CryptoWalletSelectedEvent(item.walletUuid))
                    is FiatWalletItem -> sendStateEvent(FiatWalletSelectedEvent(item.fiatWalletId))
                }
            }
            2 -> {
                val coroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                // The scroll suspends, so it runs in a new coroutine and invoke returns before the
                // animation ends.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
            else -> {
                val serialName = first as String
                val descriptor = second as PluginGeneratedSerialDescriptor
                val count = index
                // Example: serialName "S", count 2 and element names "a" and "b" give OBJECT
                // descriptors named "S.a" and "S.b"; count must not exceed the element count or
                // getElementName fails.
                val descriptors = arrayOfNulls<SerialDescriptor>(count)
                for (i in 0 until count) {
                    descriptors[i] = buildSerialDescriptor(
                        serialName + "." + descriptor.getElementName(i),
                        StructureKind.OBJECT
                    )
                }
                return descriptors
            }
        }
        return Unit
    }
}
