/*
 * Gathers the dependencies for submitting a saved card into one value: JWT decoder, repositories,
 * public key, mapper, state manager, logger and callbacks. It holds no logic of its own.
 */
package wallet.ui

import app.rememberme.ConsumerRepository
import app.rememberme.TokeniseRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateRepository
import app.core2.JwtDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.checkout.error.LogDetails
import app.checkout.error.Logger2
import mapping.Mapper
import statemanagement.RmStateManager

/**
 * The constructor is internal, so only code in the same module can build one; dispatcher falls
 * back to Dispatchers.Default when omitted, and onError and onTokenized may be null.
 */
internal data class SubmitSavedCardUseCaseRequest internal constructor(
    val jwtDecoder: JwtDecoder,
    val consumerRepository: ConsumerRepository,
    val tokeniseRepository: TokeniseRepository,
    val jwtTokenRepository: PrimitiveStateFlowRepository,
    val publicKey: String,
    val walletRepository: PrimitiveStateFlowRepository,
    val walletScreenViewStateRepository: PrimitiveStateFlowRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val tokenMapper: Mapper,
    val onPayRememberMe: PaymentCallback,
    val onError: ErrorCallback?,
    val logDetails: LogDetails,
    val onTokenized: TokenizationCallback?,
    val rmStateManager: RmStateManager,
    val logger: Logger2,
    val cardMetadataRepository: PrimitiveStateRepository
)
