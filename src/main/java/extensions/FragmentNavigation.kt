package extensions

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/**
 * Starts [kClass] for a result under [requestCode] (the fragment's onActivityResult gets it), with the extras
 * [setup] puts on the intent; the launch has no transition animation.
 */
@Suppress("DEPRECATION")
fun Fragment.openActivityForResult(requestCode: Int, kClass: KClass<*>, setup: ((Intent) -> Any?)? = null) {
    startActivityForResult(Intent(requireContext(), kClass.java).apply { setup?.invoke(this) }, requestCode)
    requireActivity().overridePendingTransition(0, 0)
}

/**
 * Shows [fragment] over the activity's content and puts it on the back stack under its class name, so the
 * fragment's own close pops it. [defaultsMask] is the compiled call's default-argument mask; no argument here
 * has a default it selects.
 */
fun FragmentActivity.pushFragment(fragment: Fragment, defaultsMask: Int) {
    supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, fragment::class.java.simpleName)
        .addToBackStack(fragment::class.java.simpleName)
        .commit()
}
