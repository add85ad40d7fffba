package app.support

import android.database.Cursor
import android.os.Bundle
import androidx.navigation.Navigator
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.execSQL
import java.io.Serializable

fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    // All names are read and the statement closed before any DROP runs, so no trigger is dropped
    // while the SELECT is still being stepped.
    val triggers = buildList<String> {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (trigger in triggers) {
        // Only triggers with this prefix are dropped. IF EXISTS turns a repeated call into a
        // no-op.
        if (trigger.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS $trigger")
        }
    }
}

/** The names read from the navigators' annotations, as Navigation's provider caches them. */
private val navigatorNames = HashMap<Class<*>, String?>()

fun navigatorName(navigatorClass: Class<*>): String {
    val names = navigatorNames
    var name = names[navigatorClass] as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        name = annotation?.value
        // Throws IllegalArgumentException when the annotation is missing or its value is empty.
        // Only successful lookups are cached.
        require(name != null && name.length > 0) {
            "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
        }
        names[navigatorClass] = name
    }
    return name
}

/**
 * Runs [block] on a connection of [db] (Room's performSuspending, which also picks the
 * coroutine context: the caller's transaction, the transaction context or the query context),
 * read-only or writing, inside a transaction or not.
 */
suspend fun runOnDatabase(
    db: RoomDatabase,
    block: Function1<*, *>,
    isReadOnly: Boolean,
    inTransaction: Boolean,
): Any? {
    @Suppress("UNCHECKED_CAST")
    val call = block as (SQLiteConnection) -> Any?
    return performSuspending(db, isReadOnly, inTransaction) { connection -> call(connection) }
}

fun <T : Serializable> Bundle.putSerializableList(name: String, list: List<T>) {
    // For name "ids" and two items this writes "ids_list_size" = 2, "ids_list_0" and "ids_list_1".
    // An empty list writes only size 0, and keys above the new size are not removed.
    this.putSerializable("${name}_list_size", list.size)
    list.forEachIndexed { index, item ->
        this.putSerializable("${name}_list_$index", item)
    }
}

fun queryCursor(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor {
    return db.query(sqLiteQuery)
}

/** The bundle helpers as the screens call them, by this file's name. */
object DbHelpers {
    fun <T : Serializable> putSerializableList(bundle: Bundle, name: String, list: List<T>) = bundle.putSerializableList(name, list)
}
