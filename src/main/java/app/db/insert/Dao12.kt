package app.db.insert

import D4.C_2

/**
 * Holds only the database and an adapter created with argument 12.
 */
class Dao12(val db: C_2) {
    val cache = EntityInsertAdapter(12)
}
