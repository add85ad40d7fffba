/*
 * Declares a BaseMediator built from the auth mediator and meta repository that forwards all
 * CombinedListener calls to the given listener by delegation; the class has no body of its own.
 */
package exchange

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.TransactionMediator
import listeners.CombinedListener

class TransactionLocaleRepository(
    private val baseGetVengaLocale: CombinedListener,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val transactionMediator: TransactionMediator,
    private val featureToggleMediator: FeatureToggleMediator

) : BaseMediator(authMediator, serverStatusRepository), CombinedListener by baseGetVengaLocale
