/*
 * Declares the Room database as an abstract class whose accessors each return one DAO;
 * AppDatabase_Impl in this package supplies them, and callers reach the stored data only through
 * these methods.
 */
package com.jalronex.domain.database

import androidx.room.RoomDatabase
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

abstract class AppDatabase : RoomDatabase() {
    abstract fun dao3(): Dao3
    abstract fun dao4(): Dao4
    abstract fun dao5(): Dao5
    abstract fun dao6(): Dao6
    abstract fun dao7(): Dao7
    abstract fun dao8(): Dao8
    abstract fun dao9(): Dao9
    abstract fun dao10(): Dao10
    abstract fun dao11(): Dao11
    abstract fun dao12(): Dao12
    abstract fun databaseAccess(): DatabaseAccess

    abstract fun cryptoAssetDao(): CryptoAssetDao
}
