/*
 * One display row of the asset list; price is preformatted text, empty when the asset has no rate.
 */
package app.buycrypto3

import app.support.StateScreenKt
import com.jalronex.domain.entities.data.currency.CurrencyCode

data class AssetItem(
    val code: CurrencyCode,
    val icon: StateScreenKt,
    val name: String,
    val price: String
) {
    override fun toString() = "Asset(code=$code, icon=$icon, name=$name, price=$price)"
}
