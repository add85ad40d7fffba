/*
 * Compose helpers: an error screen that shows a state's message in a top bar above a divider and a
 * full progress line, a reader for a LocalScope composition local, and a base class for view
 * callbacks.
 */
package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.passcode.AuthPasscodeState
import com.garvatro.components.interfaces.model.CallbackResult
import locals.LocalScope
import locals.PrepareLocalScope
import ui.toolbar.TopBar

@Composable
fun errorMessageScreen(
    component: AuthPasscodeState,
    onClick: () -> Unit
) {
    Column {
        val context = LocalContext.current
        TopBar(
            title = component.message.resolve(context).toString(),
            onNavigationClick = onClick
        )
        ColumnDivider()
        ProgressLine(1f, Modifier.fillMaxWidth())
    }
}

@Composable
fun CompositionLocal<LocalScope>.rememberLocalValue(): LocalScope {
    // PrepareLocalScope runs before current is read, in the same composition.
    PrepareLocalScope()
    return current
}

abstract class ViewCallbacks {
    /**
     * Every callback is an empty open method, so subclasses override only the ones they need.
     */
    open fun onClear() {}
    open fun onTextChanged(s: CharSequence) {}
    open fun onResult(result: CallbackResult) {}
}
