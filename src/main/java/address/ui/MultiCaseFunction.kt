/*
 * Maps a case number fixed at construction to one of many single-argument actions over an untyped
 * input. Depending on the case, it casts the input to a semantics receiver, a state, an intent, a
 * database connection or a swap state, then reads a field, copies the state, fills an intent
 * extra, or loads every row of one table into entity objects. invoke is the entry point and
 * dispatches to the private query helpers and applySemantics. No state is kept between calls
 * besides caseId.
 */
package address.ui

import F1.z_2
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.events.ResultExtras
import app.events2.ItemAccessor
import app.exchange3.SwapState
import logging.LoggingTags
import app.util.StringUtils
import com.garvatro.address.model.State
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.entities.database.DbFeatureToggleData
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData
import com.jalronex.domain.enums.swap.Direction

/**
 * Single-argument function whose behavior is selected by [caseId].
 */
class MultiCaseFunction(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Each branch casts input to the type it needs, so a null or mismatched input throws instead
     * of returning. Any caseId outside 0 to 28, negatives included, falls to the last branch,
     * which treats input as a SwapState and switches refreshing off.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Cases 0, 1 and 3 pass the receiver to the same helper, so they behave identically.
            0 -> applySemantics(input as SemanticsPropertyReceiver)
            1 -> applySemantics(input as SemanticsPropertyReceiver)
            // The cast on the first argument smart-casts input, so displayName is read without a
            // second cast.
            2 -> StringUtils.entryOf((input as State).code, input.displayName)
            3 -> applySemantics(input as SemanticsPropertyReceiver)
            4 -> (input as ItemAccessor).value
            // Cases 5 to 8 each read a whole table through the given connection and return it as a
            // list.
            5 -> queryCurrencies(input as SQLiteConnection)
            6 -> queryFeatureToggles(input as SQLiteConnection)
            7 -> queryFiatWallets(input as SQLiteConnection)
            8 -> queryWallets(input as SQLiteConnection)
            9 -> {
                // This cast accepts null, so a null input also passes, and the branch returns
                // false whatever the string is.
                input as String?
                // Reading the field makes sure the class is initialized.
                LoggingTags.initMarker
                false
            }
            10 -> {
                LoggingTags.initMarker
                Unit
            }
            11 -> {
                LoggingTags.initMarker
                Unit
            }
            12 -> {
                // The cast only checks that input is a Long, and its value is then discarded.
                input as Long
                Unit
            }
            // Cases 13 and 14 never touch the input, so any value, including null, is accepted.
            13 -> Unit
            14 -> Unit
            15 -> {
                val intent = input as Intent
                ResultActivity.initMarker
                // Mutates the caller's intent in place and returns Unit rather than the intent.
                intent.putExtra("mode", ResultExtras.mode)
                Unit
            }
            16 -> (input as SwapState).receiveError
            17 -> {
                input as String
                Unit
            }
            18 -> (input as SwapState).isSwapEnabled
            19 -> (input as SwapState).amountValue
            20 -> (input as SwapState).availableBalance
            21 -> {
                // True when refreshing is allowed or already running. For example,
                // isRefreshingEnabled false with isRefreshing true still gives true.
                val state = input as SwapState
                (state.isRefreshingEnabled || state.isRefreshing)
            }
            22 -> (input as SwapState).title
            23 -> (input as SwapState).isRefreshing
            24 -> (input as SwapState).sellCurrency
            25 -> (input as SwapState).receiveCurrency
            26 -> (input as SwapState).sellError
            27 -> {
                // A BUY direction stays BUY and any other direction becomes SELL, so applying this
                // twice gives the same result as once.
                val state = input as SwapState
                state.copy(direction = if (state.direction != Direction.BUY) Direction.SELL else Direction.BUY)
            }
            // Clears both error fields in one copy and keeps every other property.
            28 -> (input as SwapState).copy(sellError = null, receiveError = null)
            else -> (input as SwapState).copy(isRefreshingEnabled = false)
        }
    }

    /**
     * Columns are resolved by name once, before stepping, so a missing column throws before any
     * row is read. use closes the statement even if reading fails.
     */
    private fun queryFiatWallets(connection: SQLiteConnection): List<DbFiatWalletData> {
        return connection.prepare("SELECT * FROM DbFiatWalletData").use { stmt ->
            val uuidIdx = getColumnIndexOrThrow(stmt, "uuid")
            val currencyCodeIdx = getColumnIndexOrThrow(stmt, "currency_code")
            val balanceIdx = getColumnIndexOrThrow(stmt, "balance")
            val stateIdx = getColumnIndexOrThrow(stmt, "state")
            val ibanIdx = getColumnIndexOrThrow(stmt, "iban")
            val holderNameIdx = getColumnIndexOrThrow(stmt, "holder_name")
            val holderAddressIdx = getColumnIndexOrThrow(stmt, "holder_address")
            val bankNameIdx = getColumnIndexOrThrow(stmt, "bank_name")
            val bankBicIdx = getColumnIndexOrThrow(stmt, "bank_bic")
            val providerIdx = getColumnIndexOrThrow(stmt, "provider")
            val result = mutableListOf<DbFiatWalletData>()
            while (stmt.step()) {
                // Nullable text columns are checked with isNull before reading. provider is read
                // as a Long and narrowed with toInt, which keeps only the low 32 bits.
                result.add(DbFiatWalletData(stmt.getText(uuidIdx), stmt.getText(currencyCodeIdx), stmt.getDouble(balanceIdx), stmt.getText(stateIdx), if (stmt.isNull(ibanIdx)) null else stmt.getText(ibanIdx), if (stmt.isNull(holderNameIdx)) null else stmt.getText(holderNameIdx), if (stmt.isNull(holderAddressIdx)) null else stmt.getText(holderAddressIdx), if (stmt.isNull(bankNameIdx)) null else stmt.getText(bankNameIdx), if (stmt.isNull(bankBicIdx)) null else stmt.getText(bankBicIdx), stmt.getLong(providerIdx).toInt()))
            }
            // An empty table gives an empty list rather than null.
            result
        }
    }

    private fun queryWallets(connection: SQLiteConnection): List<DbWalletData> {
        return connection.prepare("SELECT * FROM DbWalletData").use { stmt ->
            val uuidIdx = getColumnIndexOrThrow(stmt, "uuid")
            val balanceIdx = getColumnIndexOrThrow(stmt, "balance")
            val addressIdx = getColumnIndexOrThrow(stmt, "address")
            val cryptoCurrencyCodeIdx = getColumnIndexOrThrow(stmt, "crypto_currency_code")
            val cryptoCurrencyNetworkIdx = getColumnIndexOrThrow(stmt, "crypto_currency_network")
            val result = mutableListOf<DbWalletData>()
            while (stmt.step()) {
                result.add(DbWalletData(stmt.getText(uuidIdx), stmt.getDouble(balanceIdx), stmt.getText(addressIdx), stmt.getText(cryptoCurrencyCodeIdx), stmt.getText(cryptoCurrencyNetworkIdx)))
            }
            result
        }
    }

    private fun queryFeatureToggles(connection: SQLiteConnection): List<DbFeatureToggleData> {
        return connection.prepare("SELECT * FROM DbFeatureToggleData").use { stmt ->
            val keyIdx = getColumnIndexOrThrow(stmt, "key")
            val valueIdx = getColumnIndexOrThrow(stmt, "value")
            val defaultIdx = getColumnIndexOrThrow(stmt, "default")
            val versionIdx = getColumnIndexOrThrow(stmt, "version")
            val result = mutableListOf<DbFeatureToggleData>()
            while (stmt.step()) {
                // Integers stand for booleans here. A stored 0 reads as false, any nonzero value
                // such as 1 reads as true, and a NULL value column reads as null. default has no
                // null check.
                result.add(DbFeatureToggleData(stmt.getText(keyIdx), if (stmt.isNull(valueIdx)) null else stmt.getLong(valueIdx).toInt() != 0, stmt.getLong(defaultIdx).toInt() != 0, if (stmt.isNull(versionIdx)) null else stmt.getLong(versionIdx).toInt()))
            }
            result
        }
    }

    private fun queryCurrencies(connection: SQLiteConnection): List<DbCurrencyData> {
        return connection.prepare("SELECT * FROM DbCurrencyData").use { stmt ->
            val codeIdx = getColumnIndexOrThrow(stmt, "code")
            val numericCodeIdx = getColumnIndexOrThrow(stmt, "numeric_code")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val symbolIdx = getColumnIndexOrThrow(stmt, "symbol")
            val directionIdx = getColumnIndexOrThrow(stmt, "direction")
            val minorUnitIdx = getColumnIndexOrThrow(stmt, "minor_unit")
            val countryCodeIdx = getColumnIndexOrThrow(stmt, "country_alpha_2_code")
            val result = mutableListOf<DbCurrencyData>()
            while (stmt.step()) {
                // numeric_code is read as text, while minor_unit is read as a Long and narrowed to
                // Int.
                result.add(DbCurrencyData(stmt.getText(codeIdx), stmt.getText(numericCodeIdx), stmt.getText(nameIdx), stmt.getText(symbolIdx), stmt.getText(directionIdx), stmt.getLong(minorUnitIdx).toInt(), if (stmt.isNull(countryCodeIdx)) null else stmt.getText(countryCodeIdx)))
            }
            result
        }
    }

    private fun applySemantics(receiver: SemanticsPropertyReceiver) {
        z_2.a(receiver)
    }
}
