package address.ui

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalronex.domain.entities.database.DbFeatureToggleData
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData

/**
 * Single-argument function whose behavior is selected by [caseId].
 */
class MultiCaseFunction(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Each case casts input to the type it expects, so a wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            5 -> queryCurrencies(input as SQLiteConnection)
            6 -> queryFeatureToggles(input as SQLiteConnection)
            7 -> queryFiatWallets(input as SQLiteConnection)
            8 -> queryWallets(input as SQLiteConnection)
            12 -> {
                // Throws if input is null or not a Long. Nothing else is done with the value.
                input as Long
                Unit
            }
            13 -> Unit
            14 -> Unit
            17 -> {
                input as String
                Unit
            }
            else -> {
                // Cases 0 to 4 (semantics, the address state's entry, an item accessor), 9 to 11
                // (the logging tags), 15 (the result screen's intent), 16 and 18 and above (the
                // swap screen's state) wait for their targets to compile.
                throw IllegalArgumentException("MultiCaseFunction case $caseId waits for its target")
            }
        }
    }

    private fun queryFiatWallets(connection: SQLiteConnection): List<DbFiatWalletData> {
        // Columns are looked up by name, so their order in the table does not matter. A missing
        // column throws before any row is read. use closes the statement even when reading fails,
        // and an empty table gives an empty list.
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
                // Only columns checked with isNull may hold null. provider is read as a 64-bit
                // integer and cut to Int, so values outside the Int range wrap.
                result.add(DbFiatWalletData(stmt.getText(uuidIdx), stmt.getText(currencyCodeIdx), stmt.getDouble(balanceIdx), stmt.getText(stateIdx), if (stmt.isNull(ibanIdx)) null else stmt.getText(ibanIdx), if (stmt.isNull(holderNameIdx)) null else stmt.getText(holderNameIdx), if (stmt.isNull(holderAddressIdx)) null else stmt.getText(holderAddressIdx), if (stmt.isNull(bankNameIdx)) null else stmt.getText(bankNameIdx), if (stmt.isNull(bankBicIdx)) null else stmt.getText(bankBicIdx), stmt.getLong(providerIdx).toInt()))
            }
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
                // value and version keep null apart from false and zero. Any non-zero integer
                // reads as true, so 2 becomes true.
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
                // minor_unit is read as a 64-bit integer and cut to Int.
                result.add(DbCurrencyData(stmt.getText(codeIdx), stmt.getText(numericCodeIdx), stmt.getText(nameIdx), stmt.getText(symbolIdx), stmt.getText(directionIdx), stmt.getLong(minorUnitIdx).toInt(), if (stmt.isNull(countryCodeIdx)) null else stmt.getText(countryCodeIdx)))
            }
            result
        }
    }
}
