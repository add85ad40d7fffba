package app.support

import android.database.Cursor
import android.os.Bundle
import app.support2.SqlExecutor
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

fun dropFtsSyncTriggers(connection: O4.a_2) {
    // All names are read and the statement closed before any DROP runs, so no trigger is dropped
    // while the SELECT is still being stepped.
    val triggers = buildList<String> {
        connection.z0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.v0()) {
                add(statement.l0(0))
            }
        }
    }
    for (trigger in triggers) {
        // Only triggers with this prefix are dropped. IF EXISTS turns a repeated call into a
        // no-op.
        if (trigger.startsWith("room_fts_content_sync_")) {
            SqlExecutor.execSQL(connection, "DROP TRIGGER IF EXISTS $trigger")
        }
    }
}

suspend fun coroutineContextFor(db: D4.C_2, inTransaction: Boolean): CoroutineContext {
    if (db.p()) {
        val transactionElement = coroutineContext[D4.L_2.c]
        val interceptor = transactionElement?.a
        // An interceptor already in the caller's context wins over inTransaction. When db.p() is
        // false the result is always db.a.b.
        if (interceptor != null) {
            return db.a.b + interceptor
        }
        if (inTransaction) {
            return db.b
        }
        return db.a.b
    }
    return db.a.b
}

fun navigatorName(navigatorClass: Class<*>): String {
    val names = u4.W_2.b
    var name = names[navigatorClass] as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(u4.U_2::class.java)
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

suspend fun runOnDatabase(
    db: D4.C_2,
    block: Function1<*, *>,
    isReadOnly: Boolean,
    inTransaction: Boolean,
): Any? {
    if (db.p() && db.t() && db.q()) {
        // J4.m takes inTransaction before isReadOnly, while J4.j_2 below takes them the other way
        // round.
        return db.x(isReadOnly, J4.m(db, null, block, inTransaction, isReadOnly))
    }
    // dispatch block to the context resolved for this database
    val context = coroutineContextFor(db, inTransaction)
    return Cq.G_2.J(context, J4.j_2(db, null, block, isReadOnly, inTransaction))
}

fun <T : Serializable> Bundle.putSerializableList(name: String, list: List<T>) {
    // For name "ids" and two items this writes "ids_list_size" = 2, "ids_list_0" and "ids_list_1".
    // An empty list writes only size 0, and keys above the new size are not removed.
    this.putSerializable("${name}_list_size", list.size)
    list.forEachIndexed { index, item ->
        this.putSerializable("${name}_list_$index", item)
    }
}

fun queryCursor(db: D4.C_2, sqLiteQuery: P4.e_2): Cursor {
    db.a()
    db.b()
    return db.k().h0().M(sqLiteQuery)
}
