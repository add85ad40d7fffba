/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 9.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao9(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(9)
}
