package currencyselect

import app.rates2.WalletRepository
import app.repository.RateRepositoryImpl2
import app.ui.viewmodel.SocketManager
import app.ui.viewmodel.SocketStateHolder
import app.usecases.CurrencyWalletUseCase
import com.jalronex.domain.enums.socket.SocketState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

/*
 * The currency picker leaves the profile's balance topic through the wallet repository's events
 * socket; these are the names its view model reads the parts by (the socket manager's own
 * unsubscribe, step by step).
 */

/** The wallet repository, which listens on the balance topic. */
internal val CurrencyWalletUseCase.balanceSocketRepository: WalletRepository get() = walletRepository

/** The profile (its uuid names the balance topic). */
internal val WalletRepository.profileStorage get() = profileRepository

/** The events socket's data source the wallet repository listens through. */
internal val WalletRepository.topicSubscriber: RateRepositoryImpl2 get() = socketRemoteDataSource as RateRepositoryImpl2

/** Writes a line to the socket log. */
internal fun SocketManager.log(message: String) = logMessage(message)

/** The topics the socket listens on. */
internal val SocketManager.stompSubscriptions: ConcurrentHashMap<String, MutableStateFlow<String?>>? get() = subscriptions

/** Forgets [topic], so a reconnect does not subscribe it again. */
internal fun ConcurrentHashMap<String, MutableStateFlow<String?>>.unsubscribe(topic: String) {
    remove(topic)
}

/** The socket's connection state. */
internal val SocketManager.connectionState: SocketStateHolder get() = stateHolder

internal val SocketStateHolder.state: StateFlow<SocketState> get() = stateFlow

internal fun SocketState.isConnected(): Boolean = isConnected

/** Sends the unsubscribe frame of [topic] (connected sockets only). */
internal fun SocketManager.sendUnsubscribe(topic: String) {
    client?.unsubscribe(topic)
}
