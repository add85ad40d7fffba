/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 8.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao8(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(8)
}
