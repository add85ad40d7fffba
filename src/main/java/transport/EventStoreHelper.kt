package transport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The event store's database (of the analytics transport), opened at [schemaVersion] under [name].
 * The transport creates its own tables; this helper only opens and versions the file.
 */
class EventStoreHelper(schemaVersion: Int, context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, schemaVersion) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /** The schema version the store is opened at. */
        const val SCHEMA_VERSION: Int = 5
    }
}
