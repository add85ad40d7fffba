package app.send

import com.jalronex.domain.mediators.getProfileInfo
import kotlinx.coroutines.flow.first

class ProfileInfoLoader(private val viewModel: TransferViewModel) {
    /**
     * Returns the profile info as the mediator has it now (its first value).
     */
    suspend fun load(): Any? {
        val profileInfo = viewModel.interactor.profileMediator.getProfileInfo()
        return profileInfo.first()
    }
}
