/*
 * Checks the generated insert adapter and the rate query functions for the DbRateData table on an
 * in-memory SQLite database opened through AndroidSQLiteDriver. The test inserts rows for one pair
 * at several times, one of them with a null rate, plus a row for a second quote currency. It then
 * reads them back by exact time, from a time onward, and after an insert that reuses a primary
 * key.
 */
package com.jalronex.data

import android.app.Application
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import app.db.insert.EntityInsertAdapter
import app.db.insert.RateQueryFunction
import com.jalronex.domain.entities.database.rate.DbRateData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rate table's insert and queries, on SQLite under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateQueriesTest {

    @Test
    fun ratesAreStoredAndReadBackByPairAndTime() {
        // The in-memory database exists only inside this use block and is closed with it.
        AndroidSQLiteDriver().open(":memory:").use { db ->
            // The table as the app's database schema creates it.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DbRateData` (`crypto_currency_code` TEXT NOT NULL, `quote_currency_code` TEXT NOT NULL, `rate` REAL, `change` REAL, `delta` REAL, `time_in_millis` INTEGER NOT NULL, PRIMARY KEY(`crypto_currency_code`, `quote_currency_code`, `time_in_millis`))")
            val rates = EntityInsertAdapter(10)
            rates.insertAll(db, listOf(
                DbRateData("BTC", "EUR", 50_000.0, 1.5, 0.2, 1_000),
                DbRateData("BTC", "EUR", null, null, null, 2_000),
                DbRateData("BTC", "USD", 54_000.0, 1.0, 0.1, 2_000),
                DbRateData("BTC", "EUR", 51_000.0, null, null, 3_000),
            ))

            val at1000 = RateQueryFunction(0, 1_000, "BTC", "EUR").invoke(db) as DbRateData
            assertEquals(50_000.0, at1000.rate!!, 0.0)
            assertEquals(0.2, at1000.delta!!, 0.0)
            // A row without a rate is not a rate at that time.
            assertNull(RateQueryFunction(0, 2_000, "BTC", "EUR").invoke(db))

            @Suppress("UNCHECKED_CAST")
            val since2000 = RateQueryFunction(1, 2_000, "BTC", "EUR").invoke(db) as List<DbRateData>
            // The list from 2000 onward keeps the null-rate row at 2000 that the single-time query
            // skipped, and it leaves out the USD row at 2000 because the pair differs. Sorting
            // makes the check independent of row order.
            assertEquals(listOf(2_000L, 3_000L), since2000.map { it.timestamp }.sorted())
            assertNull(since2000.first { it.timestamp == 3_000L }.change)

            // The same pair and time replaces the stored row.
            rates.insertOne(db, DbRateData("BTC", "EUR", 52_000.0, null, null, 1_000))
            // Reading time 1000 again gives 52000 instead of 50000, so the insert replaced the row
            // rather than adding a second one.
            assertEquals(52_000.0, (RateQueryFunction(0, 1_000, "BTC", "EUR").invoke(db) as DbRateData).rate!!, 0.0)
        }
    }
}
