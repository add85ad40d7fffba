/*
 * Concrete AppDatabase: it builds each DAO on first use and supplies Room with the open delegate.
 * It also lists the thirteen tables Room watches for changes and empties on clear, in the same
 * order in both places. onDatabaseOpened starts the invalidation tracker once a connection exists.
 * The type-converter and auto-migration lookups all answer with empty collections.
 */
package com.jalronex.domain.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.schema.AppDatabaseOpenDelegate
import app.db.insert.CryptoAssetDao
import app.db.insert.Dao10
import app.db.insert.Dao11
import app.db.insert.Dao12
import app.db.insert.Dao3
import app.db.insert.Dao4
import app.db.insert.Dao5
import app.db.insert.Dao6
import app.db.insert.Dao7
import app.db.insert.Dao8
import app.db.insert.Dao9
import app.db.insert.DatabaseAccess
import kotlin.reflect.KClass

final class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is built once, on its first accessor call, with this database; Kotlin's default
     * lazy is synchronized, so threads racing on the first call still share one instance.
     */
    private val _cryptoAssetDao by lazy { CryptoAssetDao(this) }
    private val _dao3 by lazy { Dao3(this) }
    private val _dao4 by lazy { Dao4(this) }
    private val _dao5 by lazy { Dao5(this) }
    private val _dao6 by lazy { Dao6(this) }
    private val _dao7 by lazy { Dao7(this) }
    private val _dao8 by lazy { Dao8(this) }
    private val _dao9 by lazy { Dao9(this) }
    private val _dao10 by lazy { Dao10(this) }
    private val _dao11 by lazy { Dao11(this) }
    private val _dao12 by lazy { Dao12(this) }
    private val _databaseAccess by lazy { DatabaseAccess(this) }

    override fun dao3(): Dao3 = _dao3
    override fun dao4(): Dao4 = _dao4
    override fun dao5(): Dao5 = _dao5
    override fun dao6(): Dao6 = _dao6
    override fun dao7(): Dao7 = _dao7
    override fun dao8(): Dao8 = _dao8
    override fun dao9(): Dao9 = _dao9
    override fun dao10(): Dao10 = _dao10
    override fun dao11(): Dao11 = _dao11
    override fun dao12(): Dao12 = _dao12

    override fun databaseAccess(): DatabaseAccess = _databaseAccess

    override fun cryptoAssetDao(): CryptoAssetDao = _cryptoAssetDao

    /**
     * Empties the same 13 tables the invalidation tracker observes; a new table must be added to
     * both lists.
     */
    override fun clearAllTables() {
        val tableNames = arrayOf(
            "DbCryptoCurrencyData",
            "DbCurrencyData",
            "DbRateData",
            "DbTransactionData",
            "DbHistoryData",
            "DbWalletData",
            "DbFiatWalletData",
            "DbProfileSectionData",
            "DbProfileInfoData",
            "DbCountryData",
            "DbPhoneData",
            "DbFeatureToggleData",
            "DbCryptoCurrencyAssetData"
        )
        // These Room checks throw on the main thread or inside a suspending transaction, before
        // any table is touched.
        assertNotMainThread()
        assertNotSuspendingTransaction()
        // The table names are spread into the vararg, and the leading false is passed as Room's
        // foreign-key flag.
        performClear(false, *tableNames)
    }

    /**
     * Room asks this delegate to create and check the schema when a connection opens; it is handed
     * this database instance.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenDelegate(this)

    /** Called by the open delegate when the database is opened: starts tracking table changes. */
    fun onDatabaseOpened(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * The two empty maps register no shadow tables or views, so change notifications come only
     * from the 13 named tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        LinkedHashMap(),
        LinkedHashMap(),
        "DbCryptoCurrencyData",
        "DbCurrencyData",
        "DbRateData",
        "DbTransactionData",
        "DbHistoryData",
        "DbWalletData",
        "DbFiatWalletData",
        "DbProfileSectionData",
        "DbProfileInfoData",
        "DbCountryData",
        "DbPhoneData",
        "DbFeatureToggleData",
        "DbCryptoCurrencyAssetData"
    )

    /**
     * Each of the 12 DAOs maps to an empty list, so none of them needs a type converter supplied
     * when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return linkedMapOf(
            Dao4::class to emptyList(),
            CryptoAssetDao::class to emptyList(),
            Dao3::class to emptyList(),
            Dao10::class to emptyList(),
            Dao11::class to emptyList(),
            Dao6::class to emptyList(),
            Dao12::class to emptyList(),
            Dao5::class to emptyList(),
            Dao9::class to emptyList(),
            Dao8::class to emptyList(),
            DatabaseAccess::class to emptyList(),
            Dao7::class to emptyList()
        )
    }

    /**
     * No auto-migration specs are required and no auto-migrations are created, so schema upgrades
     * get nothing from these two methods.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

}
