/*
 * Shows a bottom sheet for choosing a state from a view model's state list, and finds or starts a
 * named loader thread so that its context class loader can be handed out. getDynamiteClassLoader
 * keeps two top-level variables. dynamiteThread is set once the thread is found or started.
 * cachedClassLoader is returned without any further lookup once it is non-null. Each call first
 * makes sure the thread exists, then reads its loader under the thread's own lock.
 */
package app.ui.screens2

// Library code moved verbatim out of app/ui/screens2/ComposeScreens.kt; it stays out of the build: the payment
// SDK's address state picker sheet and the Play services dynamite class-loader lookup (their libraries hold them).

import android.os.Looper
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.address.picker.StatePickerViewModel
import app.support.StatePickerContent
import app.support.FixedSpacer
import app.support.FlexibleSpacer
import app.support.ResourceIcon
import androidx.compose.material3.Text
import app.support.appClickable
import app.support.showPickerBottomSheet
import app.ui.button.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.garvatro.address.model.State
import dynamite.LoaderThread

@Composable
fun showStatePicker(
    viewModel: StatePickerViewModel,
    navController: NavController,
    currentState: State?,
    onStateSelected: (State) -> Unit
) {
    // Passes the collected State itself, not its value, into the sheet content, so the content
    // reads the current list and recomposes when the view model emits a new one.
    val state = viewModel.states.collectAsState()

    showPickerBottomSheet(
        onDismiss = viewModel::onBottomSheetDismissed,
        navController = navController,
        containerColor = viewModel.containerColor,
        tag = "address_state_picker"
    ) {
        StatePickerContent(
            viewModel = viewModel,
            currentState = currentState,
            onStateSelected = onStateSelected,
            state = state
        )
    }
}

var dynamiteThread: Thread? = null
var cachedClassLoader: ClassLoader? = null

/**
 * Returns the context class loader of the "GmsDynamite" thread, looking that thread up in the
 * "dynamiteLoader" thread group or starting it there when it does not exist yet.
 */
@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        if (dynamiteThread == null) {
            // Without a main-looper thread group there is nowhere to search or create, so the call
            // returns null and leaves both variables unset, to be retried on the next call.
            val mainGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            // Besides the function's own lock, the scan also locks the Void class object, so it
            // never overlaps with other code that locks that same object.
            synchronized(Void::class.java) {
                var dynamiteLoader: ThreadGroup? = null
                var error: Throwable? = null
                try {
                    // The group array is sized from the active-group count and scanned for the
                    // first group named dynamiteLoader; when none matches, a new group is made
                    // under the main group, and its threads are then scanned the same way for
                    // GmsDynamite.
                    val groupCount = mainGroup.activeGroupCount()
                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                    mainGroup.enumerate(groups)
                    var groupIndex = 0
                    while (groupIndex < groupCount) {
                        val group = groups[groupIndex]!!
                        if ("dynamiteLoader" == group.name) {
                            dynamiteLoader = group
                            break
                        }
                        groupIndex++
                    }
                    if (dynamiteLoader == null) {
                        dynamiteLoader = ThreadGroup(mainGroup, "dynamiteLoader")
                    }
                    val threadCount = dynamiteLoader.activeCount()
                    val threads = arrayOfNulls<Thread>(threadCount)
                    dynamiteLoader.enumerate(threads)
                    var threadIndex = 0
                    while (threadIndex < threadCount) {
                        val thread = threads[threadIndex]!!
                        if ("GmsDynamite" == thread.name) {
                            dynamiteThread = thread
                            break
                        }
                        threadIndex++
                    }
                    // A thread started here has its context class loader cleared before start, so
                    // a read right after gives null until that loader is set.
                    if (dynamiteThread == null) {
                        dynamiteThread = LoaderThread(dynamiteLoader, "GmsDynamite")
                        dynamiteThread!!.contextClassLoader = null
                        dynamiteThread!!.start()
                    }
                } catch (e: SecurityException) {
                    error = e
                }
                if (error != null) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to enumerate thread/threadgroup " + error.message
                    )
                }
            }
        }
        val loaderThread = dynamiteThread
        if (loaderThread != null) {
            // The loader is read while holding the thread's monitor; a failure is logged and
            // stores null, so the next call reads it again.
            synchronized(loaderThread) {
                var error: Throwable? = null
                var classLoader: ClassLoader? = null
                try {
                    classLoader = dynamiteThread!!.contextClassLoader
                } catch (e: SecurityException) {
                    error = e
                }
                if (error != null) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to get thread context classloader " + error.message
                    )
                }
                cachedClassLoader = classLoader
            }
        }
    }
    // Null when no thread could be found or started, or when that thread's loader is null.
    return cachedClassLoader
}
