/*
 * Reads exchange-rate rows for one pair of crypto and quote currency from DbRateData, using a
 * connection passed in as its single argument. key chooses the query. Key 0 looks up the one row
 * at exactly timeInMillis with a positive rate and returns a DbRateData, or null if there is none.
 * Any other key returns every row at or after timeInMillis as an ArrayList, which is empty when
 * nothing matches. All four values are fixed at construction, so one instance always runs the same
 * query with the same arguments.
 */
package app.db.insert

import androidx.sqlite.SQLiteConnection
import com.jalronex.domain.entities.database.rate.DbRateData
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex

class RateQueryFunction(
    private val key: Int,
    private val timeInMillis: Long,
    private val cryptoCode: String,
    private val quoteCode: String,
) :
    Function1<Any?, Any?> {

    /**
     * connection must be an SQLiteConnection. A null or any other type fails the cast.
     */
    override fun invoke(connection: Any?): Any? {
        // Only 0 picks the exact-time lookup. Every other key, negative ones included, takes the
        // else branch.
        when (key) {
            0 -> {
                // rate > 0.0 leaves out rows with a NULL rate as well as rows with a zero or
                // negative rate, because a comparison with NULL is never true in SQL. LIMIT 1 caps
                // the result at one row.
                val query = "SELECT * FROM DbRateData WHERE crypto_currency_code == ? AND quote_currency_code == ? AND rate > 0.0 AND time_in_millis == ? ORDER BY time_in_millis DESC LIMIT 1"
                (connection as SQLiteConnection).prepare(query).use {
                    it.bindText(1, cryptoCode)
                    it.bindText(2, quoteCode)
                    it.bindLong(3, timeInMillis)
                    // SELECT * leaves the column order to the table, so each column is found by
                    // name. A missing column makes getColumnIndexOrThrow fail before any row is
                    // read.
                    val cryptoCodeColumn = getColumnIndexOrThrow(it, "crypto_currency_code")
                    val quoteCodeColumn = getColumnIndexOrThrow(it, "quote_currency_code")
                    val rateColumn = getColumnIndexOrThrow(it, "rate")
                    val changeColumn = getColumnIndexOrThrow(it, "change")
                    val deltaColumn = getColumnIndexOrThrow(it, "delta")
                    val timeColumn = getColumnIndexOrThrow(it, "time_in_millis")
                    if (it.step()) {
                        val cryptoCurrencyCode: String
                        val quoteCurrencyCode: String
                        val rate: Double?
                        val change: Double?
                        val delta: Double?
                        val timeInMillis: Long
                        cryptoCurrencyCode = it.getText(cryptoCodeColumn)
                        quoteCurrencyCode = it.getText(quoteCodeColumn)
                        // The isNull check keeps a stored NULL as null instead of the 0.0 that
                        // SQLite reports when a NULL is read as a double.
                        rate = if (it.isNull(rateColumn)) null else it.getDouble(rateColumn)
                        change = if (it.isNull(changeColumn)) null else it.getDouble(changeColumn)
                        delta = if (it.isNull(deltaColumn)) null else it.getDouble(deltaColumn)
                        // This local timeInMillis shadows the constructor property only inside
                        // this block. The value bound to parameter 3 above is the property.
                        timeInMillis = it.getLong(timeColumn)
                        // Returning from inside use still closes the statement, because use is
                        // inline and closes in a finally step.
                        return DbRateData(
                            cryptoCurrencyCode,
                            quoteCurrencyCode,
                            rate,
                            change,
                            delta,
                            timeInMillis
                        )
                    }
                }
                // Reached when no row matches. The statement has already been closed by use at
                // this point.
                return null
            }
            else -> {
                // This query has no rate filter, so rows with NULL, zero or negative rates are
                // included. It has no ORDER BY either, so the list comes back in whatever order
                // SQLite returns.
                val query = "SELECT * FROM DbRateData WHERE crypto_currency_code == ? AND quote_currency_code == ? AND time_in_millis >= ?"
                (connection as SQLiteConnection).prepare(query).use {
                    it.bindText(1, cryptoCode)
                    it.bindText(2, quoteCode)
                    it.bindLong(3, timeInMillis)
                    val cryptoCodeColumn = getColumnIndexOrThrow(it, "crypto_currency_code")
                    val quoteCodeColumn = getColumnIndexOrThrow(it, "quote_currency_code")
                    val rateColumn = getColumnIndexOrThrow(it, "rate")
                    val changeColumn = getColumnIndexOrThrow(it, "change")
                    val deltaColumn = getColumnIndexOrThrow(it, "delta")
                    val timeColumn = getColumnIndexOrThrow(it, "time_in_millis")
                    val result = ArrayList<DbRateData>()
                    while (it.step()) {
                        val cryptoCurrencyCode: String
                        val quoteCurrencyCode: String
                        val rate: Double?
                        val change: Double?
                        val delta: Double?
                        val timeInMillis: Long
                        cryptoCurrencyCode = it.getText(cryptoCodeColumn)
                        quoteCurrencyCode = it.getText(quoteCodeColumn)
                        rate = if (it.isNull(rateColumn)) null else it.getDouble(rateColumn)
                        change = if (it.isNull(changeColumn)) null else it.getDouble(changeColumn)
                        delta = if (it.isNull(deltaColumn)) null else it.getDouble(deltaColumn)
                        timeInMillis = it.getLong(timeColumn)
                        result.add(DbRateData(
                            cryptoCurrencyCode,
                            quoteCurrencyCode,
                            rate,
                            change,
                            delta,
                            timeInMillis
                        ))
                    }
                    // An empty list, not null, means no rows matched, unlike the key 0 branch,
                    // which returns null.
                    return result
                }
            }
        }
    }

}
