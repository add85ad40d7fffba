/*
 * Checks CurrencyFormatter against an 8-digit crypto currency and a 2-digit fiat one.
 * formatWithCode rounds half up to the currency's digits, groups thousands and appends the code in
 * upper case. formatCrypto with false cuts extra digits. formatSignedAmount writes "+ " or "- "
 * and puts the symbol before the digits for LTR currencies and after them for RTL ones.
 */
package app.currency2

import android.app.Application
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How trade amounts are written: the currency's digits, its code or symbol, and the sign. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyFormatterTest {

    private val btc = Currency.Crypto(CurrencyCode("btc"), "Bitcoin", 8, "BITCOIN", true, "", true, "", "", false, Currency.Crypto.Type.REGULAR, 0, null)
    private val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, CountryCode.DE)

    @Test
    fun `amounts keep the currency's digits, rounded half up or cut`() {
        // 0.123456789 rounded half up at the eighth digit: ...789 becomes ...79.
        assertEquals("0.12345679 BTC", CurrencyFormatter.formatWithCode(0.123456789, btc))
        // With false the ninth digit is dropped without rounding: 0.12345678.
        assertEquals("0.12345678", CurrencyFormatter.formatCrypto(btc, 0.123456789, false))
        // With true, 0.5 comes out with two decimals, "0.50", not eight.
        assertEquals("0.50", CurrencyFormatter.formatCrypto(btc, 0.5, true))
        // Two digits for the euro: 1234.567 rounds to 1,234.57, with a comma group separator.
        assertEquals("1,234.57 EUR", CurrencyFormatter.formatWithCode(1234.567, eur))
    }

    @Test
    fun `a signed amount puts the symbol on the side its currency reads from`() {
        // LTR negative: sign and space, then U+202D (LEFT-TO-RIGHT OVERRIDE) so the symbol and
        // digits stay in order.
        assertEquals("- \u202D€5.00", CurrencyFormatter.formatSignedAmount(eur, -5.0, false))
        // RTL positive: "+ " and the symbol after the digits, with no override mark.
        assertEquals("+ 5.00€", CurrencyFormatter.formatSignedAmount(eur.copy(direction = CurrencyDirection.RTL), 5.0, false))
        // Zero gets no sign but keeps the LTR mark and symbol.
        assertEquals("\u202D€0.00", CurrencyFormatter.formatSignedAmount(eur, 0.0, false))
    }
}
