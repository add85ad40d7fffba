package app.db.insert

import D4.C_2

/**
 * Holds only the database and an adapter created with argument 8.
 */
class Dao8(val db: C_2) {
    val cache = EntityInsertAdapter(8)
}
