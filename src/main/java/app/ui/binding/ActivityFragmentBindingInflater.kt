/*
 * Provides one shared function object that turns a LayoutInflater into an ActivityFragmentBinding
 * by calling the binding's inflate method, for code that expects a one-argument inflater function.
 */
package app.ui.binding

import android.view.LayoutInflater
import com.jalronex.application.databinding.ActivityFragmentBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityFragmentBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<LayoutInflater, ActivityFragmentBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityFragmentBinding {
        return ActivityFragmentBinding.inflate(inflater)
    }

    companion object {
        /**
         * The constructor values name the inflate method and its JVM signature, while invoke calls
         * inflate directly with the given inflater.
         */
        @JvmField
        val INSTANCE = ActivityFragmentBindingInflater(
            1,
            ActivityFragmentBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/jalronex/application/databinding/ActivityFragmentBinding;",
            0
        )
    }
}
