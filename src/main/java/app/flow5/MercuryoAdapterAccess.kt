/*
 * Exposes the MercuryoAdapterMediator publicly and passes the auth mediator and metadata
 * repository to BaseMediator, swapped from their parameter order.
 */
package app.flow5

import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.MercuryoAdapterMediator
import app.rates2.MetaRepository

class MercuryoAdapterAccess(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val mercuryoAdapterMediator: MercuryoAdapterMediator
) : BaseMediator(authMediator, serverStatusRepository)
