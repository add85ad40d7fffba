package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.InfoRow
import app.support.ZenriRexWidget
import app.wallet.ui.WalletCardAdapter

/**
 * The wallet card's compose rows that carry no data of their own: 10 the row in place of the
 * exchange rows (the info row), 11 the promotion banner (the recurring buy widget, whose tap goes
 * to the card's menu actions).
 */
class AdapterComposeLambda(
    private val kind: Int,
    private val adapter: WalletCardAdapter,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            10 -> (@Composable { InfoRow(Modifier) } as (Composer, Int) -> Unit)(composer, 0)
            11 -> (@Composable { ZenriRexWidget(Modifier) { adapter.listener.onMenuAction(it) } } as (Composer, Int) -> Unit)(composer, 0)
            else -> throw IllegalArgumentException("AdapterComposeLambda kind $kind is not a project case")
        }
    }
}
