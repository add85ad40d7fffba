/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 6.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao6(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(6)
}
