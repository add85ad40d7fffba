package intent.receiver

import app.dispatch.SessionState2
import providers.LazyProvider
import app.di.ConfirmCoroutine
import app.di.RepositoryProviders

class ParentToChildMapper (
    creator: LazyProvider
) : SessionState2<ConfirmCoroutine, RepositoryProviders>(creator) {
    /**
     * Passes the parent's app and mediator components on to the child unchanged.
     */
    override fun map(parent: ConfirmCoroutine): RepositoryProviders {
        return RepositoryProviders(
            appComponent = parent.appComponent,
            mediatorComponent = parent.mediatorComponent
        )
    }
}
