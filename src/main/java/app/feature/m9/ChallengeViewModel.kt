/*
 * Holds authentication screen state for a challenge flow. The state starts from the stored
 * identifier, with status CHALLENGE and the given style. The init block connects the payment
 * challenge store's challengeState to a ChallengeCollector that receives this view model.
 * Observers read state, and _state stays writable for code that holds the view model.
 */
package app.feature.m9

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import Fq.P_2
import Fq.U_2
import Fq.z_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.p0_2
import app.authentication.state.AuthenticationScreenStyle
import app.authentication.state.AuthenticationViewState
import com.jalronex.domain.enums.challenge.ChallengeStatus
import app.rememberme.AuthInfoRepository
import app.rememberme.AuthInfoRepositoryImpl
import app.rememberme.ChallengeRepository
import app.rememberme.PaymentChallengeStoreImpl
import viewmodels.ChallengeCollector

/**
 * Both repositories must be the concrete types cast below, and the identifier flow must hold a
 * non-null String at construction. If either condition fails, a cast throws and the view model is
 * not created.
 */
class ChallengeViewModel(
    @JvmField val challengeRepository: ChallengeRepository,
    authInfoRepository: AuthInfoRepository,
    style: AuthenticationScreenStyle,
) : p0_2() {

    @JvmField
    val _state = MutableStateFlow(
        AuthenticationViewState(
            (authInfoRepository as AuthInfoRepositoryImpl).authInfo.identifierFlow.value as String,
            ChallengeStatus.CHALLENGE,
            style
        )
    )

    /**
     * Read-only view over _state, so observers cannot push values through it.
     */
    @JvmField
    val state = _state.asStateFlow()

    init {
        val challengeState = (challengeRepository as PaymentChallengeStoreImpl).challengeState
        val challenges = z_2.o(P_2(challengeState, 2))
        val coroutineScope = h0_2.j(this)
        // Collects challenge updates for the lifetime of the view model.
        z_2.B(U_2(1, challenges, ChallengeCollector(this, null, 3)), coroutineScope)
    }
}
