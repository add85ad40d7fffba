package app.phone.verify.lambda

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.state5.ElbeTraBanner
import app.wallet.ui.WalletCardAdapter
import components.ElementKt
import components.RateAndBalanceKt
import tradebanner.BannerLambda
import wallet.BannerState
import wallet.WalletLambda

/**
 * The wallet card's composable bodies (app.phone.verify.ComposeContentLambda's cases 22 and 23, the ones the
 * screens construct; its other cases are Compose layout/drag internals or bodies no screen names). p1 is the
 * Composer and p2 the changed flags.
 */
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            22 -> {
                val banner = primary as ElbeTraBanner
                val walletCard = secondary as WalletCardAdapter
                val composer4 = p1 as Composer
                val changedFlags = p2 as Int
                if (composer4.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val fillMaxWidth = Modifier.fillMaxWidth(1.0f)
                    // The item lambda is rebuilt only when changedInstance reports a different
                    // walletCard, or when the slot is empty.
                    val changedWalletCard = composer4.changedInstance(walletCard)
                    var walletCardItemList = composer4.rememberedValue()
                    if (changedWalletCard || walletCardItemList === Composer.Empty) {
                        walletCardItemList = WalletLambda(8, walletCard)
                        composer4.updateRememberedValue(walletCardItemList)
                    }
                    RateAndBalanceKt.MenuContent(fillMaxWidth, banner, walletCardItemList as Function1<*, *>, composer4, 6)
                } else {
                    composer4.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val state = primary as BannerState
                val action = secondary as WalletCardAdapter
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val f = 16f
                    val padding = Modifier.testTag("crypto_wallet_trade_only_banner").fillMaxWidth(1.0f).padding(start = Dp(f), top = Dp(24f), end = Dp(f), bottom = Dp(0.0f))
                    // The banner text comes from the state, and the click goes through the
                    // remembered BannerLambda built from action.
                    val widgetDescription = state.widgetDescription
                    val changed = composer.changedInstance(action)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = BannerLambda(4, action)
                        composer.updateRememberedValue(onClick)
                    }
                    ElementKt.ListItemOrButton(padding, widgetDescription, onClick as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> throw IllegalArgumentException("ComposeContentLambda case $caseId")
        }
    }
}
