/*
 * Reads whole tables over a SQLiteConnection into database entities, one function per table. Each
 * function prepares a SELECT *, then resolves every column index by name before stepping. It
 * builds one entity per row and returns the list in the order the statement yields the rows. A
 * table with no rows gives an empty list. Nullable columns go through isNull first so they become
 * null rather than a default value, and integer columns are read as Long and narrowed to Int or to
 * a Boolean.
 */
package app.repository

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalronex.domain.entities.database.DbFeatureToggleData
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData

/*
 * The local tables' full reads that the DAOs run on a connection (runOnDatabase / createFlow), as
 * address.ui.MultiCaseFunction's cases 5 to 8 hold them (that merged class stays out of the build:
 * its other cases are library code).
 */

internal fun queryFiatWallets(connection: SQLiteConnection): List<DbFiatWalletData> {
    // use closes the prepared statement when the block ends, including when getColumnIndexOrThrow
    // or a read throws.
    return connection.prepare("SELECT * FROM DbFiatWalletData").use { stmt ->
        val uuidIdx = getColumnIndexOrThrow(stmt, "uuid")
        // Indices are looked up once by column name, so the reads below do not depend on the
        // table's column order. If a column is missing, this throws before any row is read.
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
        // step() moves to the next row and returns false once the rows run out.
        while (stmt.step()) {
            // iban, holder name, holder address, bank name and BIC may be null; provider is stored
            // as an integer and narrowed with toInt.
            result.add(DbFiatWalletData(stmt.getText(uuidIdx), stmt.getText(currencyCodeIdx), stmt.getDouble(balanceIdx), stmt.getText(stateIdx), if (stmt.isNull(ibanIdx)) null else stmt.getText(ibanIdx), if (stmt.isNull(holderNameIdx)) null else stmt.getText(holderNameIdx), if (stmt.isNull(holderAddressIdx)) null else stmt.getText(holderAddressIdx), if (stmt.isNull(bankNameIdx)) null else stmt.getText(bankNameIdx), if (stmt.isNull(bankBicIdx)) null else stmt.getText(bankBicIdx), stmt.getLong(providerIdx).toInt()))
        }
        result
    }
}

internal fun queryWallets(connection: SQLiteConnection): List<DbWalletData> {
    return connection.prepare("SELECT * FROM DbWalletData").use { stmt ->
        val uuidIdx = getColumnIndexOrThrow(stmt, "uuid")
        val balanceIdx = getColumnIndexOrThrow(stmt, "balance")
        val addressIdx = getColumnIndexOrThrow(stmt, "address")
        val cryptoCurrencyCodeIdx = getColumnIndexOrThrow(stmt, "crypto_currency_code")
        val cryptoCurrencyNetworkIdx = getColumnIndexOrThrow(stmt, "crypto_currency_network")
        val result = mutableListOf<DbWalletData>()
        // Every wallet column is read with getText or getDouble and no isNull check.
        while (stmt.step()) {
            result.add(DbWalletData(stmt.getText(uuidIdx), stmt.getDouble(balanceIdx), stmt.getText(addressIdx), stmt.getText(cryptoCurrencyCodeIdx), stmt.getText(cryptoCurrencyNetworkIdx)))
        }
        result
    }
}

internal fun queryFeatureToggles(connection: SQLiteConnection): List<DbFeatureToggleData> {
    return connection.prepare("SELECT * FROM DbFeatureToggleData").use { stmt ->
        val keyIdx = getColumnIndexOrThrow(stmt, "key")
        val valueIdx = getColumnIndexOrThrow(stmt, "value")
        val defaultIdx = getColumnIndexOrThrow(stmt, "default")
        val versionIdx = getColumnIndexOrThrow(stmt, "version")
        val result = mutableListOf<DbFeatureToggleData>()
        while (stmt.step()) {
            // value keeps three states: SQL NULL stays null, 0 becomes false, and any other number
            // becomes true, so a stored 1 or 2 both give true. default has no null check and is
            // always a Boolean; version stays null when it is NULL.
            result.add(DbFeatureToggleData(stmt.getText(keyIdx), if (stmt.isNull(valueIdx)) null else stmt.getLong(valueIdx).toInt() != 0, stmt.getLong(defaultIdx).toInt() != 0, if (stmt.isNull(versionIdx)) null else stmt.getLong(versionIdx).toInt()))
        }
        result
    }
}

internal fun queryCurrencies(connection: SQLiteConnection): List<DbCurrencyData> {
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
            // minor_unit is narrowed to Int (a stored 2 gives 2); only country_alpha_2_code may be
            // null.
            result.add(DbCurrencyData(stmt.getText(codeIdx), stmt.getText(numericCodeIdx), stmt.getText(nameIdx), stmt.getText(symbolIdx), stmt.getText(directionIdx), stmt.getLong(minorUnitIdx).toInt(), if (stmt.isNull(countryCodeIdx)) null else stmt.getText(countryCodeIdx)))
        }
        result
    }
}
