/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 3.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao3(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(3)
}
