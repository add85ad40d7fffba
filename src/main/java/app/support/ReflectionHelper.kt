/*
 * Declares an abstract reflection contract alongside FragmentManager helpers for clearing the back
 * stack and finding dialog fragments by tag, plus a wrapper that pairs a value with its serializer
 * for state saving. The companion only forwards to the popAllBackStack extension.
 */
package app.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.statekeeper.SerializableContainer
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

abstract class ReflectionHelper {
    abstract fun getAccessorMethod(clazz: Class<*>, field: Field): Method
    abstract fun getNoArgConstructor(clazz: Class<*>): Constructor<*>
    abstract fun getFieldNames(clazz: Class<*>): Array<String>
    abstract fun isRecordType(clazz: Class<*>): Boolean

    companion object {
        /** The call form ReflectionHelper.popAllBackStack(fragmentManager) of [FragmentManager.popAllBackStack]. */
        fun popAllBackStack(fragmentManager: FragmentManager) = fragmentManager.popAllBackStack()
    }
}

fun <T> T.toSerializedWrapper(strategy: KSerializer<T>): SerializableContainer {
    // The value travels together with the serializer that will encode it, so T and strategy must
    // match.
    return SerializableContainer(this, strategy)
}

// Pops all fragments from the back stack
fun FragmentManager.popAllBackStack() {
    // The entry count is read once when the range is built, and since popBackStack is
    // asynchronous, each iteration queues one pop; for 3 entries, 3 pops are queued.
    for (i in 0 until this.backStackEntryCount) {
        this.popBackStack()
    }
}

/**
 * Matches fragments whose tag equals the class's fully qualified name, then keeps only
 * DialogFragments; the result is empty when none match.
 */
fun FragmentManager.findFragmentsByClass(kClass: KClass<*>) =
    this.fragments.filter { fragment ->
        fragment.tag == kClass.java.name
    }.filterIsInstance<DialogFragment>()
