package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch6.CryptoWallet as CryptoWalletItem
import app.dispatch6.FiatWallet as FiatWalletItem

/** [currencyRow] in the form the compiled list bodies call it (a null modifier is the default). */
object CurrencyRows {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun currencyRow(modifier: Modifier?, item: CryptoWalletItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val click = onClick as (Any?) -> Any?
        (@Composable { currencyRow(modifier ?: Modifier, item) { click(it) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** [CurrencyWalletItem] in the form the compiled list bodies call it (a null modifier is the default). */
object CurrencyWalletItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CurrencyWalletItem(modifier: Modifier?, item: FiatWalletItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val click = onClick as (Any?) -> Any?
        (@Composable { CurrencyWalletItem(modifier ?: Modifier, item) { click(it) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}
