/*
 * Holds the wallet and config repositories, the MapJwtTokenToWallet mapper, the navigation
 * repository and callback, and the log details and logger shared by the remember-me screens. It
 * starts work as soon as it is created: the init block launches a LaunchEffectAction on
 * viewModelScope, so the job belongs to that scope.
 */
package app.feature.y9

import app.coroutine.CoroutineBuilders
import app.auth.state.LaunchEffectAction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository

import app.checkout.error.LogDetails
import app.checkout.error.Logger

import wallet.MapJwtTokenToWallet

class RememberMeViewModel(
    val walletRepository: PrimitiveStateFlowRepository,
    val configRepository: PrimitiveStateFlowRepository,
    val mapJWTTokenToWallet: MapJwtTokenToWallet,
    val screenEventNavigationRepository: PrimitiveSharedFlowRepository,
    val onNavigate: Function1<Any?, Unit>?,
    val logDetails: LogDetails,
    val logger: Logger,
) : ViewModel() {

    init {
        CoroutineBuilders.launch(
            viewModelScope,
            null,
            null,
            LaunchEffectAction(this, null, 1),
            3,
        )
    }
}
