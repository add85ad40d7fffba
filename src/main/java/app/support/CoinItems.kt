package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.wallet.overview.CryptoWalletItem

/** [CoinItem] in the form the compiled list bodies call it (a null modifier is the default). */
object CoinItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CoinItem(modifier: Modifier?, item: CryptoWalletItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val click = onClick as (Any?) -> Any?
        (@Composable { app.support.CoinItem(modifier ?: Modifier, item) { click(it) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
