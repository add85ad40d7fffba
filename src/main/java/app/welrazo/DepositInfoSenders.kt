package app.welrazo

import app.analytics2.FiatWalletEventSender
import app.contracts.FiatWalletEventSenderApi
import app.flow.continuations2.DepositInfoInteractor
import app.flow.continuations2.create
import com.jalronex.domain.entities.data.wallet.FiatWalletId

// The new-design deposit info's call forms of the wallet's analytics sender (the old design,
// app.ui.reducers.DepositInfoViewModel, calls senderFactory.create and sendEvent).

/** A sender for [walletId]'s events, new on every call. */
internal fun DepositInfoInteractor.createEventSender(walletId: FiatWalletId): FiatWalletEventSenderApi =
    senderFactory.create(walletId)

/** Sends [eventName] with no custom properties. */
internal fun FiatWalletEventSender.trackEvent(eventName: String) = sendEvent(eventName)

/** The fiat wallet [fiatWalletUuid] as its repository streams it. */
internal fun DepositInfoInteractor.getFiatWallet(fiatWalletUuid: String) = fiatWalletRepository.getFiatWallet(fiatWalletUuid)
