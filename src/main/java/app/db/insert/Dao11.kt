/*
 * Pairs the given RoomDatabase with an EntityInsertAdapter built from 11.
 */
package app.db.insert

import androidx.room.RoomDatabase

class Dao11(val db: RoomDatabase) {
    val cache = EntityInsertAdapter(11)
}
