/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 10.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao10(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(10)
}
