/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 7.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao7(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(7)
}
