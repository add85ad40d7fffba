package app.send

import com.jalronex.domain.mediators.getProfileInfo
import Fq.P_2
import Fq.t

class ProfileInfoLoader(private val viewModel: TransferViewModel) {
    /**
     * Returns the fetched profile info wrapped by t with P_2 and 4.
     */
    suspend fun load(): Any? {
        val profileInfo = viewModel.interactor.profileMediator.getProfileInfo()
        return t(P_2(profileInfo, 4))
    }
}
