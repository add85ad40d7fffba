/*
 * Runs CurrencyFilterFlow with kind 2 over four wallet lists. For each list it picks the first
 * wallet whose currency matches both code and network. Lists without such a wallet produce
 * nothing, and btcWallet, found in the second and third lists, appears once in the result.
 */
package app.flow5

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The trading orders' wallet of the pair's first currency (`CurrencyFilterFlow`, kind 2). */
class CurrencyBalanceFlowTest {
    /**
     * Builds a crypto with the code as name, 8 digits and the given network, so currencies differ
     * only by code and network.
     */
    private fun crypto(code: String, network: String) =
        Currency.Crypto(CurrencyCode(code), code, 8, network, true, "", true, "", "", false, Currency.Crypto.Type.REGULAR, 0, null)

    @Test
    fun `each wallet list passes on as the currency's first wallet on its network, none while no wallet holds it`() = runBlocking {
        val btc = crypto("BTC", "BITCOIN")
        val usdtTron = WalletData("w-usdt-tron", 3.0, "t", crypto("USDT", "TRON"))
        // Same code as usdtTron but another network, so the TRON filter skips it.
        val usdtEth = WalletData("w-usdt-eth", 5.0, "e", crypto("USDT", "ETHEREUM"))
        val btcWallet = WalletData("w-btc", 1.0, "b", btc)
        // A second BTC wallet after btcWallet in the same list, which the filter must not pick.
        val btcOther = WalletData("w-btc-2", 2.0, "b2", btc)
        val lists = flowOf(listOf(usdtTron), listOf(usdtEth, btcWallet, btcOther), listOf(btcWallet), listOf(usdtEth))

        // BTC: list 1 none, list 2 btcWallet (first of two), list 3 btcWallet again, list 4 none,
        // giving [btcWallet].
        assertEquals(listOf(btcWallet), CurrencyFilterFlow(lists, btc, 2).toList())
        // USDT on TRON: only list 1 holds it, giving [usdtTron].
        assertEquals(listOf(usdtTron), CurrencyFilterFlow(lists, crypto("USDT", "TRON"), 2).toList())
    }
}
