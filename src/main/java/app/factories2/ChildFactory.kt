package app.factories2

import app.di.MediatorComponent
import app.di.ProviderHolderN
import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider

/**
 * Creates a [ProviderHolderN] for the app component held by the parent.
 *
 * @param parent The LazyProvider passed to the base class.
 */
class ChildFactory(
    parent: LazyProvider
) : SessionState2(parent) {

    /**
     * @param parent The [MediatorComponent] whose component is wrapped.
     * @return A [ProviderHolderN] built from the parent's component.
     *
     * @throws ClassCastException If the provided [parent] is not a [MediatorComponent].
     */
    override fun create(parent: Any): Any {
        // Unwraps the argument's own parent component. Any argument that is not a
        // MediatorComponent fails the cast with ClassCastException.
        return ProviderHolderN((parent as MediatorComponent).parent)
    }

    fun create(): ProviderHolderN = getComponent() as ProviderHolderN
}
