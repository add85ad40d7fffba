package app.base

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator

/**
 * Base of the use cases that screens get as their interactor. It holds what every screen needs:
 * the auth mediator, the server status repository, and the profile and on-hold transaction
 * mediators (fields of MediatorFields), which the graph sets after construction.
 */
abstract class BaseMediator(
    authMediator: AuthMediator,
    @JvmField val serverStatusRepository: MetaRepository,
) : MediatorFields(authMediator), BaseInterface {

    val internalAuthMediator: AuthMediator get() = authMediator

    /** Log-out, clearing user data and the authorised state, all held by the auth mediator. */
    val authRepository: AuthMediator get() = authMediator

    val accountService: AuthMediator get() = authMediator

    val internalMetaMediator: MetaRepository get() = serverStatusRepository

    /** Throws while the graph has not set the profile mediator. */
    val internalProfileMediator: ProfileMediator get() = checkNotNull(profileMediator)

    /** Throws while the graph has not set the on-hold transaction mediator. */
    val internalTransactionOnHoldMediator: TransactionOnHoldMediator get() = checkNotNull(transactionOnHoldMediator)
}
