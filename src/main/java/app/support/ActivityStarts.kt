/*
 * Fragment helpers that build an explicit Intent for a destination activity class, let the caller
 * add extras or flags through the optional configuration lambda, start it, and turn off the
 * transition animation. They differ only in the task flags they set, whether the current activity
 * finishes, and whether a result comes back. Each needs the fragment to be attached, because
 * requireContext and requireActivity throw otherwise.
 */
package app.support

import android.content.Intent
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

internal fun Fragment.resolveColor(id: Int) = requireContext().getColor(id)

internal fun Fragment.startActivityFor(
    destination: KClass<*>,
    configuration: (Intent.() -> Unit)?
) {
    val intent = Intent(requireContext(), destination.java).apply {
        configuration?.invoke(this)
    }
    startActivity(intent)
    // Zero enter and exit animations, set right after the start, make this switch instant.
    requireActivity().overridePendingTransition(0,0)
}

internal fun Fragment.startActivityClearingStack(
    destination: KClass<*>,
    configuration: (Intent.() -> Unit)?
) {
    val intent = Intent(requireActivity(), destination.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with NEW_TASK, so the destination
        // becomes the root of an emptied task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Runs after the flags, so the caller can add more flags or extras.
        configuration?.invoke(this)
    }
    startActivity(intent)
    // The current activity is finished as well, so back does not return to it.
    requireActivity().finish()
    requireActivity().overridePendingTransition(0,0)
}

internal fun Fragment.startActivityNewTask(
    destination: KClass<*>
) {
    val intent = Intent(requireContext(), destination.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With CLEAR_TOP plus SINGLE_TOP, an instance already in the stack loses the activities
        // above it and receives onNewIntent instead of being recreated. This variant takes no
        // configuration, so no extras are sent.
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    startActivity(intent)
    requireActivity().overridePendingTransition(0,0)
}

internal fun Fragment.startActivityWithResult(
    requestCode: Int,
    destination: KClass<*>,
    configuration: (Intent.() -> Unit)?
) {
    val intent = Intent(requireContext(), destination.java).apply {
        configuration?.invoke(this)
    }
    // Called on the fragment, so the result comes back to this fragment's onActivityResult under
    // requestCode.
    startActivityForResult(intent, requestCode)
    requireActivity().overridePendingTransition(0,0)
}

/** The call form of Fragment.startActivityFor that passes the fragment first. */
@JvmName("startActivityForFragment")
internal fun startActivityFor(
    fragment: Fragment,
    destination: KClass<*>,
    configuration: (Intent.() -> Unit)? = null
) = fragment.startActivityFor(destination, configuration)

/** The call form of Fragment.startActivityWithResult that passes the fragment first. */
@JvmName("startActivityWithResultForFragment")
internal fun startActivityWithResult(
    fragment: Fragment,
    requestCode: Int,
    destination: KClass<*>,
    configuration: (Intent.() -> Unit)? = null
) = fragment.startActivityWithResult(requestCode, destination, configuration)

/** [startActivityClearingStack] with nothing added to the intent. */
internal fun Fragment.startActivityClearingStack(destination: KClass<*>) = startActivityClearingStack(destination, null)
