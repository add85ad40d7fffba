package com.jalronex.data

import android.app.Application
import android.content.Context
import androidx.collection.ArrayMap
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import com.jalronex.domain.database.AppDatabase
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

        val small = ArrayMap<String, DbCryptoCurrencyAssetData?>().apply { put("BTC", null); put("ETH", null) }
        performSuspending(db, true, false) { dao.fillAssetMap(it, small) }
        assertEquals("icon-BTC", small["BTC"]!!.iconUrl)
        // A currency stored without an asset has no asset row.
        assertNull(small["ETH"])

        // More keys than one query takes are read in batches.
        val large = ArrayMap<String, DbCryptoCurrencyAssetData?>()
        (0 until 1500).forEach { large.put("X$it", null) }
        large.put("BTC", null)
        performSuspending(db, true, false) { dao.fillAssetMap(it, large) }
        assertEquals("#333333", large["BTC"]!!.secondColorHex)
        assertEquals(1501, large.size)
        db.close()
    }
}
