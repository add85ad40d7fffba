package factories

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import validation.ValidationManager
import app.base.BaseMediator
import app.rates2.MetaRepository

/**
 * Auth and status sources go only to BaseMediator. Of the rest, only profileMediator is kept as a
 * property.
 */
class ProfileFactory(
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    validationManager: ValidationManager,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository) {
    init {
        // The profile mediator is BaseMediator's field, which the graph may set again.
        this.profileMediator = profileMediator
    }
}
