/*
 * Opens the app's Room database and exercises two paths through it. The crypto asset DAO stores
 * currencies with optional asset rows and fills a caller-supplied ArrayMap keyed by currency code.
 * RateRepositoryImpl, built over dao10 with RateMapper, saves rates and reads them back by pair
 * and timestamp. Each test builds its own database and closes it at the end. The currency helper
 * supplies both the rows to store and, through toCurrencyCrypto, the domain currency that the rate
 * test prices.
 */
package com.jalronex.data

import android.app.Application
import android.content.Context
import androidx.collection.ArrayMap
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.repository.RateRepositoryImpl
import com.jalronex.data.mappers.RateMapper
import com.jalronex.domain.database.AppDatabase
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.currency.CurrencyDirection
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyAssetData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's Room database, built as the graph's database provider builds it: crypto currencies and their assets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * Builds a currency row keyed by code on network "main", optionally with an asset row. The
     * asset row carries "icon-<code>" and four different colour strings, so each field read back
     * can be told apart.
     */
    private fun currency(code: String, withAsset: Boolean) = DbCryptoCurrencyWithAssetData(
        DbCryptoCurrencyData(code, "main", code, 8, true, "", true, "", "", false, "regular", 1),
        if (withAsset) DbCryptoCurrencyAssetData(code, "main", "icon-$code", "l", "r", "f", "#111111", "#222222", "#333333", "#444444") else null
    )

    @Test
    fun assetsAreStoredWithTheirCurrenciesAndReadBackByCode() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "database").build()
        val dao = db.cryptoAssetDao()
        dao.loadAssets(arrayListOf(currency("BTC", true), currency("ETH", false)))

        // fillAssetMap fills values in place for keys already present, and every key starts at
        // null. A key still null afterwards means no asset row was found for it.
        val small = ArrayMap<String, DbCryptoCurrencyAssetData?>().apply { put("BTC", null); put("ETH", null) }
        // Room's performSuspending runs the DAO call on one connection, marked read-only and
        // outside a transaction.
        performSuspending(db, true, false) { dao.fillAssetMap(it, small) }
        assertEquals("icon-BTC", small["BTC"]!!.iconUrl)
        // A currency stored without an asset has no asset row.
        assertNull(small["ETH"])

        // More keys than one query takes are read in batches.
        val large = ArrayMap<String, DbCryptoCurrencyAssetData?>()
        (0 until 1500).forEach { large.put("X$it", null) }
        // BTC sits among 1500 keys that have no rows. Its asset is still found, and the map keeps
        // all 1501 keys, so unmatched keys are left in place rather than removed.
        large.put("BTC", null)
        performSuspending(db, true, false) { dao.fillAssetMap(it, large) }
        assertEquals("#333333", large["BTC"]!!.secondColorHex)
        assertEquals(1501, large.size)
        db.close()
    }

    @Test
    fun `rates are saved and read back, with an empty rate where none is stored`() = runBlocking {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java, "database").build()
        val rates = RateRepositoryImpl(db.dao10(), RateMapper())
        val btc = currency("BTC", false).toCurrencyCrypto()
        val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, null)
        // Two rates for the same BTC/EUR pair, at timestamps 1000 and 2000. The second passes null
        // for both optional fields, so nullable values must be stored and read back.
        rates.saveRate(RateData(btc, eur, 50_000.0, 1.5, 0.2, 1_000))
        rates.saveRate(RateData(btc, eur, 51_000.0, null, null, 2_000))

        // Each timestamp reads back its own row: 1000 gives 50000, and 2000 gives only 51000. So
        // the second save added a row instead of overwriting the first.
        assertEquals(50_000.0, (rates.getRate(btc, eur, 1_000) as RateData).rate!!, 0.0)
        assertEquals(listOf(51_000.0), rates.getRates(btc, eur, 2_000).map { (it as RateData).rate })
        // At timestamp 5000, where nothing is stored, getRate still returns a RateData rather than
        // null, with a null rate and the timestamp that was asked for.
        val missing = rates.getRate(btc, eur, 5_000) as RateData
        assertNull(missing.rate)
        assertEquals(5_000L, missing.timestamp)
        db.close()
    }
}
