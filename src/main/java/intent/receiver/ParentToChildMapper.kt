/*
 * Builds child dependencies from a parent component by wrapping its appComponent and
 * mediatorComponent in RepositoryProviders.
 */
package intent.receiver

import app.dispatch.SessionState2
import app.di.ComponentHolder as LazyProvider
import app.di.ConfirmCoroutine
import app.di.RepositoryProviders

class ParentToChildMapper (
    creator: LazyProvider
) : SessionState2(creator) {
    override fun create(parentComponent: Any): Any {
        // A parent that is not a ConfirmCoroutine throws ClassCastException.
        val parent = parentComponent as ConfirmCoroutine
        return RepositoryProviders(
            parent.appComponent,
            parent.mediatorComponent
        )
    }
}
