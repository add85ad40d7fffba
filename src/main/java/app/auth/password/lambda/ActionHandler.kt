/*
 * Runs one DAO write on a database connection. A repository builds an ActionHandler with a case
 * id, the DAO as target and the rows as extra, and the transaction later invokes it with its
 * SQLiteConnection as p. The case id alone decides which DAO member is called and how target,
 * extra and p are cast. Every case returns Unit, and any id outside 4 to 20 throws
 * IllegalArgumentException.
 */
package app.auth.password.lambda

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.db.insert.CryptoAssetDao
import app.db.insert.DatabaseAccess
import app.db.insert.Dao3
import app.db.insert.Dao4
import app.db.insert.Dao5
import app.db.insert.Dao6
import app.db.insert.Dao7
import app.db.insert.Dao8
import app.db.insert.Dao9
import app.db.insert.Dao10
import app.db.insert.Dao11
import app.db.insert.Dao12
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.entities.database.profile.DbProfileInfoData
import com.jalronex.domain.entities.database.rate.DbRateData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import com.jalronex.domain.entities.database.wallet.DbWalletData

/**
 * The project's database cases of the merged app.auth.password.ActionHandler (4 to 20: the DAOs'
 * inserts on the connection the transaction hands over), which the repositories construct; its
 * other cases hold Zendesk article-view, card SDK and LazyList internals and stay out with it. The
 * ids are the merged class's, so the callers keep their calls.
 */
class ActionHandler(
    val caseId: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * This suppression is needed for the ArrayMap cast in case 5. At run time only the ArrayMap
     * class is checked, so the map's key and value types are taken on trust.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Each case casts target, extra and p to fixed types, so pairing a caseId with the wrong
        // values throws ClassCastException.
        when (caseId) {
            // This is the only case that writes through dao.queries rather than a cache member,
            // and it writes one country row.
            4 -> {
                val dao = target as DatabaseAccess
                val country = extra as DbCountryData
                // The insert runs on the connection the caller hands over, so it runs within
                // whatever transaction owns that connection.
                val connection = p as SQLiteConnection
                dao.queries.insertOne(connection, country)
                return Unit
            }

            // This case does not insert. It hands the caller's map and the connection captured at
            // construction to fillAssetMap.
            5 -> {
                val dao = target as CryptoAssetDao
                // Unlike cases 4 and 6 to 20, the connection is captured here and p is the map to
                // fill.
                val connection = extra as SQLiteConnection
                val tmpMap = p as ArrayMap<String, DbCryptoCurrencyAssetData?>
                dao.fillAssetMap(connection, tmpMap)
                return Unit
            }

            // Cases 6 and 7 share the CryptoAssetDao type but call different members: assetCache
            // here, rateCache in case 7.
            6 -> {
                val dao = target as CryptoAssetDao
                // Casting extra to ArrayList needs a java.util.ArrayList itself. A list from
                // emptyList() or listOf(a, b) fails the cast, while cases 7, 14 and 18 accept any
                // List.
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.assetCache.insertAll(connection, items)
                return Unit
            }

            7 -> {
                val dao = target as CryptoAssetDao
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.rateCache.insertAll(connection, items)
                return Unit
            }

            8 -> {
                val dao = target as Dao3
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            // Cases 8 and 9 differ only in the DAO type cast from target.
            9 -> {
                val dao = target as Dao4
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            // Cases 10, 11, 13, 15, 17 and 20 insert a single row with insertOne. The list cases
            // use insertAll, and the element types of their lists are not checked here.
            10 -> {
                val dao = target as Dao5
                val wallet = extra as DbFiatWalletData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, wallet)
                return Unit
            }

            11 -> {
                val dao = target as Dao6
                val history = extra as DbHistoryData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, history)
                return Unit
            }

            12 -> {
                val dao = target as Dao7
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            13 -> {
                val dao = target as Dao8
                val profile = extra as DbProfileInfoData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, profile)
                return Unit
            }

            14 -> {
                val dao = target as Dao9
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            // Cases 15 and 16 write to the same Dao10 cache: case 15 one DbRateData, case 16 an
            // ArrayList.
            15 -> {
                val dao = target as Dao10
                val rate = extra as DbRateData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, rate)
                return Unit
            }

            16 -> {
                val dao = target as Dao10
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            // Cases 17 and 18 pair the same way on Dao11: one DbTransactionData, or any List.
            17 -> {
                val dao = target as Dao11
                val transaction = extra as DbTransactionData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, transaction)
                return Unit
            }

            18 -> {
                val dao = target as Dao11
                val items = extra as List<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            // Cases 19 and 20 pair on Dao12: an ArrayList here, one DbWalletData in case 20.
            19 -> {
                val dao = target as Dao12
                val items = extra as ArrayList<*>
                val connection = p as SQLiteConnection
                dao.cache.insertAll(connection, items)
                return Unit
            }

            20 -> {
                val dao = target as Dao12
                val wallet = extra as DbWalletData
                val connection = p as SQLiteConnection
                dao.cache.insertOne(connection, wallet)
                return Unit
            }

            else -> throw IllegalArgumentException("No project case $caseId")
        }
    }
}
