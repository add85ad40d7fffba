package deposit

import android.graphics.Bitmap
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.wallet.WalletData
import deposits.DepositInteractor
import effects.MessageEffect
import icons.CurrencyIcons
import routing.Router
import text.ResourceText
import app.feature.ha.ScreenViewModel
import widgets.QrCodeGenerator

class WalletDetailsViewModel(
    interactor: DepositInteractor,
    navigator: Router,

    ) : ScreenViewModel(interactor, navigator) {

    var qrSize: Int = 0
    lateinit var walletData: WalletData

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a DepositEvent throws ClassCastException here.
        when (val depositEvent = event as DepositEvent) {
            is DataEvent -> {
                // walletData and qrSize are set before CheckRestrictionsEvent is posted, because
                // the restriction check and the QR generation in onIsLockedCheckLoaded both read
                // them.
                walletData = depositEvent.walletData
                qrSize = 120
                postEvent(CheckRestrictionsEvent)
                setState(onWalletDetailLoaded())
            }

            is MessageEvent -> {
                // Reads walletData, so a MessageEvent that arrives before DataEvent throws
                // UninitializedPropertyAccessException.
                sendEffect(
                    CopyAddressEffect(
                        ResourceText(
                            2131886873,
                            arrayOf(
                                walletData.currency.name,
                                walletData.currency.code,
                                walletData.currency.network
                            )
                        ),
                        walletData.address
                    )
                )
            }
            is ShowMessageEvent -> showMessage(MessageEffect(depositEvent.message, depositEvent.style))
            is SaveImageClickedEvent -> sendEffect(
                SaveImageEffect(
                    depositEvent.qrCode,
                    depositEvent.currency,
                    depositEvent.address
                )
            )

            is ShareImageClickedEvent -> sendEffect(
                ShareImageEffect(
                    depositEvent.qrCode,
                    depositEvent.currency,
                    depositEvent.address
                )
            )

            is CloseClickedEvent -> sendEffect(CloseEffect)
            is CheckRestrictionsEvent -> {
                val request = launchWrapped(
                    depositEvent,
                    { RestrictedOperationCheck(this@WalletDetailsViewModel)() },
                )
                // The restriction check runs without showing the loading indicator.
                request.enabled = false
                request.launchWithSuccessHandler(::onIsLockedCheckLoaded)
            }
        }
    }

    private fun onIsLockedCheckLoaded(isLocked: Boolean) {
        // A locked deposit gets no QR bitmap. The state then holds a null qrCode together with
        // isLocked = true, and the QR is a qrSize by qrSize square otherwise.
        val bitmap: Bitmap? = if (!isLocked) QrCodeGenerator.generate(
            qrSize,
            qrSize,
            walletData.address
        ) else null
        setState {
            copy(
                qrCode = bitmap,
                isLocked = isLocked
            )
        }
    }

    /**
     * Fills only the currency header and address. qrCode and isLocked are filled later by
     * onIsLockedCheckLoaded.
     */
    private fun onWalletDetailLoaded(): ErrorCause.() -> ErrorCause = {
        copy(
            viewState = DepositQrStateCurrency(
                CurrencyIcons.iconOf(walletData.currency),
                walletData.currency.code,
                walletData.currency.name,
                walletData.currency.network,
            ),
            walletAddress = walletData.address
        )
    }
}
