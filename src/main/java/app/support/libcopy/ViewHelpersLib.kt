package app.support

// Library code that R8 merged into ViewHelpers.kt (no project caller): kept verbatim, out of the build.

fun cancelAll(view: View) {
    // Walks the view and all of its descendants and cancels each one's tasks, newest first.
    sequence {
        yield(view)
        if (view is ViewGroup) yieldAll(view.descendants)
    }
        .forEach { v ->
            val state = getOrCreateState(v)
            val tasks = state.tasks
            for (i in tasks.indices.reversed()) {
                tasks[i].job.cancel()
            }
        }
}

/**
 * The provider returns the ViewModelBase already held in viewModelStore, using the factory only on
 * first request.
 */
fun getViewModel(
    viewModelStore: ViewModelStore,
): ViewModelBase {
    return ViewModelProvider(viewModelStore, ViewModelBase.factory).get(ViewModelBase::class.java)
}

internal fun getOrCreateState(view: View): TagState {
    // The state is kept as a view tag and created on first access.
    var state = view.getTag(R.id.oui_common_log) as TagState?

    if (state == null) {
        state = TagState()
        view.setTag(R.id.oui_common_log, state)
    }
    return state
}

import com.jalronex.application.R
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
