/*
 * Drives the deposit screen for one wallet. A DataEvent stores the wallet, fills the currency and
 * address in the state, and starts a restriction check. The result of that check decides whether a
 * QR bitmap is drawn. The other events become one-shot UI effects for copying, messages, saving,
 * sharing and closing. The state changes only through copy, so each update keeps every field it
 * does not name.
 */
package deposit

import android.graphics.Bitmap
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.wallet.WalletData
import app.analytics.AnalyticsTracker
import effects.MessageEffect
import app.currency.ui.getIcon
import app.keyboard.StringResource
import app.viewmodel5.BaseViewModel
import app.support2.createQrBitmap

class WalletDetailsViewModel(
    interactor: AnalyticsTracker,

    ) : BaseViewModel(interactor, DepositQrState(null, null, null, false)) {

    /** The view-model factory's form (authgate ViewModelFactory 6): the screen starts from [initState]. */
    constructor(interactor: AnalyticsTracker, initState: DepositQrState) : this(interactor) {
        // Runs after the primary constructor has set the empty state, so initState replaces that
        // state.
        updateState { initState }
    }

    /**
     * Width and height passed to createQrBitmap. It stays 0 until a DataEvent sets it.
     */
    var qrSize: Int = 0
    lateinit var walletData: WalletData

    override fun onEvent(event: BaseEvent) {
        // Any event that is not an ImageEvent fails this cast with a ClassCastException.
        when (val depositEvent = event as ImageEvent) {
            is DataEvent -> {
                // Must be assigned before the check is dispatched, because
                // RestrictedOperationCheck reads walletData.currency. Reading the lateinit field
                // before this point throws.
                walletData = depositEvent.walletData
                qrSize = 120
                dispatchEvent(CheckRestrictionsEvent)
                setState(onWalletDetailLoaded())
            }

            is CopyClickedEvent -> {
                // Copies the address together with a string resource formatted with the currency's
                // name, code and network.
                sendEffect(
                    CopyAddress(
                        StringResource(
                            2131886873,
                            *arrayOf(
                                walletData.currency.name,
                                walletData.currency.code.value,
                                walletData.currency.network
                            )
                        ),
                        walletData.address
                    )
                )
            }
            is MessageEvent -> emitEffect(MessageEffect(depositEvent.messageStringId, depositEvent.type))
            is SaveImageClickedEvent -> sendEffect(
                SaveImage(
                    depositEvent.qrBitmap,
                    depositEvent.currencyData,
                    depositEvent.address
                )
            )

            is ShareImageClickedEvent -> sendEffect(
                ShareImage(
                    depositEvent.qrBitmap,
                    depositEvent.currencyData,
                    depositEvent.address
                )
            )

            is CloseClickedEvent -> sendEffect(BackEffect)
            is CheckRestrictionsEvent -> {
                // Runs the deposit restriction check. On success, onIsLockedCheckLoaded receives
                // whether the operation is locked.
                val request = launchCoroutine(
                    depositEvent,
                    { RestrictedOperationCheck(this@WalletDetailsViewModel)() },
                )
                request.enabled = false
                request.launchWithSuccessHandler(::onIsLockedCheckLoaded)
            }
        }
    }

    private fun onIsLockedCheckLoaded(isLocked: Boolean) {
        // A QR code of the address is drawn only when deposits are allowed, for example 120 by 120
        // after a DataEvent. When deposits are locked the bitmap is null, so no code is shown.
        val bitmap: Bitmap? = if (!isLocked) createQrBitmap(
            qrSize,
            qrSize,
            walletData.address
        ) else null
        setState {
            copy(
                qrBitmap = bitmap,
                isRestricted = isLocked
            )
        }
    }

    /**
     * Builds an update that fills currency and address from walletData and leaves qrBitmap and
     * isRestricted as they are. Because of this, applying it does not wipe out the result of a
     * finished check.
     */
    private fun onWalletDetailLoaded(): DepositQrState.() -> DepositQrState = {
        copy(
            currency = CurrencyData(
                walletData.currency.getIcon(),
                walletData.currency.code.value,
                walletData.currency.name,
                walletData.currency.network,
            ),
            address = walletData.address
        )
    }

    /** Sends a screen action of the deposit screen (copy, save, share, back). */
    private fun sendEffect(action: ImageEventSource) = emitUiEvent(action)

    /** Replaces the screen state with the one [update] makes of it. */
    private fun setState(update: DepositQrState.() -> DepositQrState) = updateState { (it as DepositQrState).update() }
}
