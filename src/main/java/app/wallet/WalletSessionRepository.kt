package app.wallet

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository

/**
 * The wallet component's session: the repository of the wallet and the one of its configuration.
 */
class WalletSessionRepository(
    val walletRepository: PrimitiveStateFlowRepository<*>,
    val configRepository: PrimitiveStateFlowRepository<*>,
)
