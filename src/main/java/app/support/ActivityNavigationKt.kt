/*
 * Finds cursor columns and launches activities through Intents that target kClass.resolve(). Each
 * launcher builds the Intent, adds any flags first, then runs the optional builder block before
 * starting it. The clear-task, Sumsub and deeplink variants finish the calling activity right
 * after starting the new one. The for-result variant passes the request code and turns off the
 * transition animation.
 */
package app.support

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.util.Log
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import app.kyc.SumsubActivityHandler
import app.ui.fragments.NavigationActivity
import kotlin.reflect.KClass

/**
 * Tries the plain name, then the backtick-quoted form such as `id`, and throws only when both
 * miss. The error lists the available columns, or "unknown" if they cannot be read.
 */
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index >= 0) return index
    index = c.getColumnIndex("`$name`")
    if (index >= 0) return index
    val names =
        try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $names")
}

typealias ActionHandler = (Intent.() -> Unit)

fun Activity.startActivity(
    kClass: KClass<*>,
    persistBuilder: ActionHandler? = null
) {
    startActivity(Intent(this, kClass.resolve())
        .apply { persistBuilder?.invoke(this) })
}

fun Activity.startActivityClearTask(
    kClass: KClass<*>,
    persistBuilder: ActionHandler? = null
) {
    listOf(
        Intent.FLAG_ACTIVITY_CLEAR_TOP,
        Intent.FLAG_ACTIVITY_CLEAR_TASK,
        Intent.FLAG_ACTIVITY_NEW_TASK
    ).let {
        startActivity(Intent(this, kClass.resolve())
            .apply {
                // Flags are added before the builder runs, so a builder that calls setFlags would
                // replace them.
                it.forEach { flag -> addFlags(flag) }
                persistBuilder?.invoke(this)
            })
    }
    // Finishing right after the start removes the caller, and CLEAR_TASK means the new activity
    // begins a fresh task.
    finish()
}

fun SumsubActivity.startSumsubActivityClearTop(
    kClass: KClass<*>,
    persistBuilder: SumsubActivityHandler? = null
) {
    startActivity(Intent(this, kClass.resolve())
        .apply {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the
            // stack instead of stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            persistBuilder?.invoke(this)
        })
    finish()
}

fun NavigationActivity.startActivityForResult(
    requestCode: Int,
    kClass: KClass<*>,
    persistBuilder: ActionHandler? = null
) {
    startActivityForResult(Intent(this, kClass.resolve())
        .apply { persistBuilder?.invoke(this) }, requestCode)
    // Zero enter and exit animations make the switch without a visible transition.
    overridePendingTransition(0, 0)
}

fun DeeplinkActivity.startDeeplinkActivity(
    kClass: KClass<*>,
    persistBuilder: ActionHandler? = null
) {
    startActivity(Intent(this, kClass.resolve())
        .apply { persistBuilder?.invoke(this) })
    finish()
}
