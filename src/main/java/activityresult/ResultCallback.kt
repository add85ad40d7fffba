package activityresult

import androidx.activity.result.ActivityResultCallback

/**
 * An activity-result callback that takes the result in onResult (the name the web view's callbacks
 * override); the Activity Result API delivers it through onActivityResult.
 */
fun interface ResultCallback<T> : ActivityResultCallback<T> {
    fun onResult(value: T?)

    override fun onActivityResult(result: T) = onResult(result)
}
