/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 5.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao5(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(5)
}
