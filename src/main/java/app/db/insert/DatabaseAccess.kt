package app.db.insert

import D4.C_2

class DatabaseAccess(
    val database: C_2
) {
    /**
     * Created once per instance with argument 0 and kept for its lifetime.
     */
    val queries: EntityInsertAdapter = EntityInsertAdapter(0)
}
