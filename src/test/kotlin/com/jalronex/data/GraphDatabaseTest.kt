/*
 * Opens AppDatabase through the graph's ProviderFactory and builds repositories on it the way the
 * graph's factories do. Each repository combines a DAO taken from this same database through
 * daoSlot with a generated mapper factory. Three tests write through a repository and read back
 * through it or its loaders: transactions per wallet, fiat currencies, and crypto wallets. The
 * fourth test rewrites the database file by hand into the schema-22 shape, then reopens it through
 * the same factory so the upgrade runs on stored data.
 */
package com.jalronex.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.datetime.DateTime
import app.db.insert.CryptoAssetDao
import app.di5.Provider2
import app.di.api.DependencyFactory
import app.di5.InstanceFactory
import app.dispatchers.AppDispatchers
import app.repository.CurrencyListLoader
import app.repository.CurrencyRepository
import app.repository.CurrencySaver
import app.repository.RpWalletSaver
import app.repository.WalletListLoader
import app.repository.WalletRepository
import com.jalronex.data.mappers.WalletMapper_Factory
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.data.mappers.CurrencyMapper_Factory
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import kotlinx.coroutines.Dispatchers
import app.di7.ProviderFactory
import app.repository.ProviderSwitchFactory
import app.repository.TransactionRepository
import com.jalronex.data.mappers.TransactionMapper_Factory
import com.jalronex.domain.database.AppDatabase
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyData
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData
import com.jalronex.domain.entities.network.transaction.NwTransactionResponse
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room database as the graph opens it (ProviderFactory 17, with its migrations) and the local sources built on its DAO slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphDatabaseTest {

    /**
     * Created with the test instance; the Provider2 lambda hands the application context to the
     * factory, which opens the database file.
     */
    private val database = ProviderFactory(null, Provider2 { ApplicationProvider.getApplicationContext<Context>() }, 17).get() as AppDatabase

    /**
     * Wraps the already-open database in a Provider2, so ProviderFactory builds the object for the
     * given kind from this same instance. Every repository in a test therefore shares one
     * database.
     */
    private fun daoSlot(kind: Int) = ProviderFactory(null, Provider2 { database }, kind)

    @After
    fun close() = database.close()

    @Test
    fun `a deposit response is stored through the transaction slot and read back as the wallet's deposit`() = runBlocking {
        // ProviderSwitchFactory combines the transaction slot and the mapper factory into the
        // TransactionRepository used below.
        val transactions = ProviderSwitchFactory(daoSlot(15), TransactionMapper_Factory.create(), 7).get() as TransactionRepository
        val btc = DbCryptoCurrencyWithAssetData(DbCryptoCurrencyData("BTC", "main", "Bitcoin", 8, true, "", true, "", "", false, "regular", 1), null).toCurrencyCrypto()
        val wallet = WalletData("wallet-1", 1.0, "address-1", btc)
        val other = WalletData("wallet-2", 0.0, "address-2", btc)
        // Builds a DONE deposit of 0.5 with fee 0.01 at the given time. The order and sender
        // strings embed the uuid, so each stored row can be identified.
        fun deposit(uuid: String, at: Long) =
            NwTransactionResponse.Deposit(uuid, TransactionType.DEPOSIT, DateTime(at), TransactionStatus.DONE, 0.5, 0.01, "in", null, "order-$uuid", "sender-$uuid")
        val mapper = TransactionMapper_Factory.create().get()
        // t-1 is saved for wallet-1 through saveTransactionsFor, and t-2 for wallet-2 through
        // saveTransactions, so both save paths are exercised.
        transactions.saveTransactionsFor(mapper.map(wallet, deposit("t-1", 1_000)))
        transactions.saveTransactions(mapper.map(other, listOf(deposit("t-2", 2_000))))

        // wallet-1 loads exactly one row, t-1, as a Deposit. It keeps its sender, its status, and
        // its time as timestamp 1000.
        val stored = transactions.loadTransactions(wallet.uuid, wallet, listOf(btc), emptyList()).single() as Transaction.Deposit
        assertEquals("sender-t-1", stored.senderAddress)
        assertEquals(1_000L, stored.timestamp)
        assertEquals(TransactionStatus.DONE, stored.status)
        // Each wallet reads only its own rows.
        assertEquals("t-2", transactions.findTransaction("t-2", other, listOf(btc), emptyList())!!.uuid)
        assertNull(transactions.findTransaction("t-2", wallet, listOf(btc), emptyList()))
    }

    @Test
    fun `fiat currencies are stored through the currency slot and read back, a blank symbol as the code`() = runBlocking {
        // Both main and io are Unconfined, so repository work starts on the calling runBlocking
        // thread with no thread switch.
        val dispatchers = object : AppDispatchers { override val main = Dispatchers.Unconfined; override val io = Dispatchers.Unconfined }
        // DependencyFactory combines the dispatchers, the currency slot and the currency mapper
        // factory into a CurrencyRepository.
        val currencies = DependencyFactory(InstanceFactory.of(dispatchers), daoSlot(8), CurrencyMapper_Factory.create(), 17).get() as CurrencyRepository
        val eur = Currency.Fiat(CurrencyCode("EUR"), "Euro", 2, "978", "€", CurrencyDirection.LTR, CountryCode.DE)
        // GBP has an empty symbol and no country: the case the read path turns into the code.
        val gbp = Currency.Fiat(CurrencyCode("GBP"), "Pound", 2, "826", "", CurrencyDirection.LTR, null)
        // CurrencySaver and CurrencyListLoader are called as functions; the saver writes both
        // currencies in one call.
        CurrencySaver(currencies, listOf(eur, gbp))()

        // Sorted by code so load order does not matter. EUR comes back unchanged, and GBP comes
        // back with symbol "GBP" in place of the empty string.
        assertEquals(listOf(eur, gbp.copy(symbol = "GBP")), CurrencyListLoader(currencies)().sortedBy { it.code.value })
    }

    @Test
    fun `crypto wallets saved in one batch are read back, all or one by its uuid`() = runBlocking {
        val dispatchers = object : AppDispatchers { override val main = Dispatchers.Unconfined; override val io = Dispatchers.Unconfined }
        // The same builder as for currencies, but with the wallet slot and the wallet mapper
        // factory.
        val wallets = DependencyFactory(InstanceFactory.of(dispatchers), daoSlot(16), WalletMapper_Factory.create(), 20).get() as WalletRepository
        val btc = RpWalletData("wallet-1", 0.5, "address-1", "BTC", "bitcoin")
        val usdt = RpWalletData("wallet-2", 12.0, "address-2", "USDT", "tron")
        RpWalletSaver(listOf(btc, usdt), wallets)()

        assertEquals(listOf(btc, usdt), WalletListLoader(wallets)().sortedBy { it.uuid })
        // getWalletByCode is called with a wallet uuid here. wallet-3 was never saved, so it gives
        // null rather than an error.
        assertEquals(usdt, wallets.getWalletByCode("wallet-2"))
        assertNull(wallets.getWalletByCode("wallet-3"))
    }

    @Test
    fun `a stored currency survives the update from schema 22, which adds the currencies' type column`() = runBlocking {
        val btc = DbCryptoCurrencyData("BTC", "main", "Bitcoin", 8, true, "", true, "", "", false, "regular", 1)
        (daoSlot(7).get() as CryptoAssetDao).loadAssets(arrayListOf(DbCryptoCurrencyWithAssetData(btc, null)))
        // Closed so that the raw SQLiteDatabase below is the only handle on the file while it is
        // rewritten.
        database.close()
        // The file as schema 22 left it: the currency table without its type column.
        val file = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            val create = old.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", arrayOf("DbCryptoCurrencyData")).use { it.moveToFirst(); it.getString(0) }
            // Renaming first keeps the stored rows while a new table takes the original name.
            old.execSQL("ALTER TABLE DbCryptoCurrencyData RENAME TO v23")
            // Removes the exact text "`type` TEXT, " from the statement. This relies on the column
            // being written in that form and not being the last column.
            old.execSQL(create.replace("`type` TEXT, ", ""))
            // Copies every column except type back, in the order of the recreated table.
            old.execSQL("INSERT INTO DbCryptoCurrencyData SELECT code, network, name, minor_unit, is_coin, browser_url, is_enabled, transaction_search_prefix, account_search_prefix, is_stable_coin, `order` FROM v23")
            old.execSQL("DROP TABLE v23")
            // Setting the user version to 22 makes the next Room open treat the file as schema 22
            // and upgrade it from there.
            old.version = 22
        }

        // Reopening through the same factory as the test's database runs the upgrade on this file.
        val upgraded = ProviderFactory(null, Provider2 { ApplicationProvider.getApplicationContext<Context>() }, 17).get() as AppDatabase
        val row = performSuspending(upgraded, true, false) { connection ->
            connection.prepare("SELECT code, type FROM DbCryptoCurrencyData").use { it.step(); it.getText(0) to it.isNull(1) }
        }
        upgraded.close()
        // BTC survives the upgrade, and its new type column is null, so the upgrade added the
        // column without filling it for this row.
        assertEquals("BTC" to true, row)
    }
}
