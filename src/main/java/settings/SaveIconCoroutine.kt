/*
 * Suspend block that AppIconViewModel passes to launchRequest when saving; it applies the chosen
 * icon through the interactor's icon manager.
 */
package settings

import app.usecases.AppIconUseCase as AppIconInteractorImpl
import com.jalronex.domain.enums.AppIconVariant
import kotlinx.coroutines.CoroutineScope

/**
 * Applies [variant] as the app icon.
 */
class SaveIconCoroutine(
    private val viewModel: AppIconViewModel,
    private val variant: AppIconVariant
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.interactor as AppIconInteractorImpl).appIconManager.setIcon(variant)
    }
}
