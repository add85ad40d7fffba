/*
 * Abstract contract that builds a launch Intent from an input and parses a result code and Intent
 * into a value.
 */
package app.activity.contract

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import android.content.Context
import android.content.Intent

abstract class ResultContract {
    abstract fun createIntent(context: Context, input: Any): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any

    /**
     * Defaults to null, so no synchronous result is offered.
     */
    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<*>? {
        return null
    }
}
