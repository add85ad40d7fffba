package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import app.analytics2.AppIconManager
import app.base.BaseMediator

/**
 * Keeps the icon manager; auth and server status only go to BaseMediator.
 */
class AppIconUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val appIconManager: AppIconManager,
) : BaseMediator(authMediator, serverStatusRepository) {
    /** The icon store the view-model factory reads the current variant from. */
    val iconStore: AppIconManager get() = appIconManager
}
