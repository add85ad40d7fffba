package app.db.util

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** The column lookups of the database's compiled queries, by column name (Room's statement helpers). */
object StatementUtil {
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(stmt, name)
}
