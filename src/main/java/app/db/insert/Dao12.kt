/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 12.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao12(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(12)
}
