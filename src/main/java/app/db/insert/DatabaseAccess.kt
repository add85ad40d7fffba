/*
 * Pairs a Room database with an EntityInsertAdapter created with argument 0.
 */
package app.db.insert

import androidx.room.RoomDatabase

class DatabaseAccess(
    val database: RoomDatabase
) {
    val queries: EntityInsertAdapter = EntityInsertAdapter(0)
}
