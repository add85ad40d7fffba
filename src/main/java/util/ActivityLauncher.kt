package util

import android.content.Intent
import androidx.fragment.app.Fragment
import app.support.startActivityFor
import kotlin.reflect.KClass

/** Starts a screen from a fragment, with the extras [extras] puts into the intent. */
object ActivityLauncher {
    fun launch(fragment: Fragment, destination: KClass<*>, extras: (Intent) -> Unit) =
        startActivityFor(fragment, destination) { extras(this) }
}
