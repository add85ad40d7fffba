/*
 * Shows each navigation dialog entry that is at least started as a Compose dialog and reports its
 * transitions back to the navigator; it also converts plain Kotlin values and runtime entities
 * into measurement values. DialogHost builds the visible list from the back stack, and
 * ObserveDialogs then adds or removes entries on start and stop events, so the list can change
 * between back-stack updates. The set of entries whose dialog content is in composition is shared
 * between the per-dialog effects and the final launched effect. That effect marks a transition
 * complete only for entries that are off the back stack and not on screen.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import com.google.android.gms.internal.measurement.ArrayValue
import com.google.android.gms.internal.measurement.BooleanValue
import com.google.android.gms.internal.measurement.InvocationValue
import com.google.android.gms.internal.measurement.MeasurementValue
import com.google.android.gms.internal.measurement.NumberValue
import com.google.android.gms.internal.measurement.ObjectValue
import com.google.android.gms.internal.measurement.RuntimeEntity
import com.google.android.gms.internal.measurement.StringValue

@Composable
internal fun DialogHost(navigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val visibleEntries by navigator.state.backStack.collectAsState()
    val isInEditMode = LocalInspectionMode.current
    // The list is rebuilt whenever the back stack changes. In inspection mode every entry is kept,
    // otherwise only entries whose lifecycle is at least STARTED, so a stopped dialog is not
    // drawn.
    val dialogEntries = remember(visibleEntries) {
        mutableStateListOf<NavBackStackEntry>().also { list ->
            list.addAll(visibleEntries.filter { entry ->
                if (isInEditMode) true
                else entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            })
        }
    }
    // Lifecycle events that arrive later add or remove entries in this same state list, which
    // recomposes the dialogs below.
    dialogEntries.ObserveDialogs(visibleEntries)
    val navigationState by navigator.state.transitionsInProgress.collectAsState()
    val sentStates = remember { mutableStateListOf<NavBackStackEntry>() }
    dialogEntries.forEach { entry ->
        val destination = entry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = { navigator.dismiss(entry) },
            properties = destination.dialogProperties
        ) {
            // The entry counts as shown while its dialog content is composed; when the content
            // leaves composition, the navigator is told the transition finished and the entry
            // stops counting as shown.
            DisposableEffect(entry) {
                sentStates.add(entry)
                onDispose {
                    navigator.onTransitionComplete(entry)
                    sentStates.remove(entry)
                }
            }
            entry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(entry)
            }
        }
    }
    // Reruns whenever the in-progress transitions or the shown set change. An entry that has left
    // the back stack but still has a dialog on screen is left for the dispose callback above to
    // complete.
    LaunchedEffect(navigationState, sentStates) {
        navigationState.forEach { entry ->
            if (!navigator.state.backStack.value.contains(entry) && !sentStates.contains(entry)) {
                navigator.state.markTransitionComplete(entry)
            }
        }
    }
}

/**
 * Observes the lifecycles of the given entries and keeps this list of shown dialogs in sync.
 */
@Composable
fun MutableList<NavBackStackEntry>.ObserveDialogs(
    entries: Collection<NavBackStackEntry>
) {
    // In inspection mode any lifecycle event adds the entry, not only ON_START.
    val inInspectionMode = LocalInspectionMode.current
    entries.forEach { entry ->
        val currentLifecycle = entry.lifecycle

        // Re-register the observer when the entry's lifecycle changes
        DisposableEffect(currentLifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (inInspectionMode && !this@ObserveDialogs.contains(entry)) {
                    this@ObserveDialogs.add(entry)
                }
                if (event == Lifecycle.Event.ON_START) {
                    // The contains check keeps the list free of duplicates when ON_START repeats.
                    if (!this@ObserveDialogs.contains(entry)) {
                        this@ObserveDialogs.add(entry)
                    }
                }
                // ON_STOP removes the entry so that its dialog leaves composition.
                if (event == Lifecycle.Event.ON_STOP) {
                    this@ObserveDialogs.remove(entry)
                }
            }
            entry.lifecycle.addObserver(observer)
            // Removing the observer on dispose keeps no callback on the old lifecycle once it
            // changes or the entry leaves composition.
            onDispose { entry.lifecycle.removeObserver(observer) }
        }
    }
}

/**
 * Returns the value among 1, 2 and 3 whose ordinal, the value minus one, equals the index. For
 * example, index 2 returns 3, while an out-of-range index such as 5 or -1 returns 1.
 */
fun indexToValue(index: Int): Int {
    val values = intArrayOf(1, 2, 3)
    for (value in values) {
        val ordinal = value - 1
        if (value == 0) {
            throw NullPointerException()
        }
        if (ordinal == index) {
            return value
        }
    }
    return 1
}

/**
 * Converts a Kotlin value recursively into a measurement value: Int and Long become doubles, maps
 * become objects and lists become arrays. Other types, including Float, throw
 * IllegalArgumentException, even when nested.
 */
fun Any?.toProtoValue(): MeasurementValue {
    return when (this) {
        null -> MeasurementValue.NULL_VALUE
        is String -> StringValue(this)
        is Double -> NumberValue(this)
        is Long -> NumberValue(this.toDouble())
        is Int -> NumberValue(this.toDouble())
        is Boolean -> BooleanValue(this)
        is Map<*, *> -> {
            ObjectValue().apply {
                for (key in this@toProtoValue.keys) {
                    // The value is converted before the key is checked, so an unsupported value
                    // under a null key still throws even though that entry is then dropped.
                    // Non-string keys are stored under their toString form.
                    val v = this@toProtoValue[key].toProtoValue()
                    key?.let {
                        put(
                            it as? String ?: it.toString(),
                            v
                        )
                    }
                }
            }
        }

        is List<*> -> {
            ArrayValue().apply {
                for (v in this@toProtoValue) {
                    // Each element is written at the current length, which appends it and keeps
                    // the list order.
                    val element = v.toProtoValue()
                    set(length(), element)
                }
            }
        }

        else -> {
            throw IllegalArgumentException("Invalid value type")
        }
    }
}

/**
 * Maps an entity by its type number minus one: 1 is a string, 2 a number, 3 a boolean and 4 an
 * invocation built from its recursively converted children and function name. For example, type
 * number 3 lands on case 2 and yields a number value, or NumberValue(null) when none is set. A
 * null entity gives MISSING_VALUE, and any other type number throws.
 */
fun RuntimeEntity?.getValue(): MeasurementValue {
    if (this == null) {
        return MeasurementValue.MISSING_VALUE
    }
    return when (typeNumber() - 1) {
        1 -> {
            if (hasStringValue()) {
                StringValue(stringValue())
            } else {
                MeasurementValue.MISSING_STRING
            }
        }

        2 -> {
            if (hasNumberValue()) {
                NumberValue(numberValue())
            } else {
                NumberValue(null)
            }
        }

        3 -> {
            if (hasBooleanValue()) {
                BooleanValue(booleanValue())
            } else {
                BooleanValue(null)
            }
        }

        4 -> {
            InvocationValue(
                childList().map { it.getValue() },
                functionName()
            )
        }

        else -> {
            throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }
}
