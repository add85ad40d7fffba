/*
 * Wraps the generated FragmentComposeBinding.inflate as a one-argument function object that also
 * carries reflective reference data: arity, owner class, name, signature and flags. The shared
 * INFLATER instance is the one to pass wherever a LayoutInflater-to-binding factory is expected.
 */
package app.payment2

import android.view.LayoutInflater
import app.databinding.FragmentComposeBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ComposeBindingInflater internal constructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater) -> Any? {

    companion object {
        @JvmField
        internal val INFLATER = ComposeBindingInflater(
            1,
            FragmentComposeBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/jalronex/application/databinding/FragmentComposeBinding;",
            0
        )
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned root
     * view to a container itself.
     */
    override fun invoke(inflater: LayoutInflater): FragmentComposeBinding {
        return FragmentComposeBinding.inflate(inflater, null, false)
    }
}
