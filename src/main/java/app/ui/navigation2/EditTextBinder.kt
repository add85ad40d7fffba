package app.ui.navigation2

import android.widget.EditText
import app.ui2.JobScopeHolder

/**
 * An edit text bound to the fragment's text-watching scope, as BaseBindingFragment.bindEditText
 * gives it: text-change jobs run in jobHolder's scope.
 */
class EditTextBinder(
    val jobHolder: JobScopeHolder,
    val editText: EditText,
) {
    /** The holder under the name the withdraw screen reads it by. */
    val binder: JobScopeHolder get() = jobHolder

    /** The holder under the name the swap and trading-pairs screens read it by. */
    val launcher: JobScopeHolder get() = jobHolder
}
