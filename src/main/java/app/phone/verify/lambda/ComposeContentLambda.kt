package app.phone.verify.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.state5.InvestEvent
import app.state5.MenuState
import app.support.ActionButtons
import app.support.showElbeTraBanner
import app.wallet.ui.WalletCardAdapter

/**
 * The wallet card's composable bodies (app.phone.verify.ComposeContentLambda's cases 22 and 23, the ones the
 * screens construct; its other cases are Compose layout/drag internals or bodies no screen names). p1 is the
 * Composer and p2 the changed flags. 22 is the menu row (MenuState: the action buttons, each tap to the
 * card's menu actions), 23 the trade-only (ElbeTra) banner, whose tap opens the invest flow.
 */
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        return when (caseId) {
            22 -> {
                val menu = primary as MenuState
                val walletCard = secondary as WalletCardAdapter
                (@Composable { ActionButtons(Modifier.fillMaxWidth(), menu) { walletCard.listener.onMenuAction(it) } } as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }
            23 -> {
                val walletCard = secondary as WalletCardAdapter
                (@Composable {
                    showElbeTraBanner(Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) { walletCard.listener.sendEvent(InvestEvent) }
                } as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }
            else -> throw IllegalArgumentException("ComposeContentLambda case $caseId")
        }
    }
}
