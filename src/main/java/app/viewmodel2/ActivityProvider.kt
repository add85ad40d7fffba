/*
 * Lazily supplies activity-bound objects as a no-argument function, chosen by type. Types 0 to 2
 * return the view model store, the creation extras or a saved-state factory. Type 3 reports the
 * activity as fully drawn, and type 4 wraps the fully-drawn executor around a type 3 provider.
 * Every other type builds a dispatcher and, on API 33 and above, registers its back-invoker
 * observer.
 */
package app.viewmodel2

import Na.j_2
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import e.A_2
import e.c_2
import e.k_2
import e.s_2

class ActivityProvider(
    private val activity: k_2,
    private val type: Int,
) : () -> Any?
{
    override fun invoke(): Any
    {

        when (type)
        {
            0 -> {
                return activity.viewModelStore
            }
            1 -> {
                return activity.defaultViewModelCreationExtras
            }
            2 -> {
                // Intent extras serve as default arguments; without an intent, the defaults are
                // null.
                return SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            }
            3 -> {
                // reportFullyDrawn returns Unit, so this case yields Unit.
                return activity.reportFullyDrawn()
            }
            4 -> {
                return s_2(
                    activity.reportFullyDrawnExecutor,
                    ActivityProvider(activity, 3)
                )
            }
            else -> {
                val dispatcher = A_2(c_2(activity, 1))
                // Below API 33 the dispatcher is returned without this registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The back invoker observer has to be registered on the main thread.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(
                            j_2(
                                28,
                                activity,
                                dispatcher
                            )
                        )
                    } else {
                        k_2.`_access$addObserverForBackInvoker`(activity, dispatcher)
                    }
                }
                // Off the main thread, the dispatcher is returned before the posted registration
                // has run.
                return dispatcher
            }
        }
    }

}
