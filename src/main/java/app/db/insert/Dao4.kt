/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 4.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao4(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(4)
}
