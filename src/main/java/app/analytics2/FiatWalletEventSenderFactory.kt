/*
 * Hands out the event sender for a fiat wallet and exposes the analytics manager and caches those
 * senders read. Only the last sender is kept: the same id returns it again and a different id
 * replaces it, so asking for A, then B, then A builds three senders.
 */
package app.analytics2

import app.contracts.FiatWalletEventSenderApi
import app.state4.FlagStateHolder
import app.state4.IbanCache
import app.state4.PairStateHolder
import com.jalronex.domain.entities.data.wallet.FiatWalletId

class FiatWalletEventSenderFactory(
    internal val delegate: AnalyticsManager,
    internal val fiatWithdrawIbanCache: IbanCache,
    internal val fiatWalletCache: FlagStateHolder,
    internal val profileCache: PairStateHolder
) {
    private var cachedWalletId: FiatWalletId? = null
    private lateinit var eventSender: FiatWalletEventSender
    fun eventSenderFor(walletId: FiatWalletId): FiatWalletEventSenderApi {
        if (cachedWalletId == null || cachedWalletId != walletId) {
            eventSender =
                FiatWalletEventSender(this, walletId)
            cachedWalletId = walletId
        }
        return eventSender
    }

    /** [eventSenderFor] under the name the fiat wallet screen calls it by. */
    fun create(walletId: FiatWalletId): FiatWalletEventSenderApi = eventSenderFor(walletId)
}
