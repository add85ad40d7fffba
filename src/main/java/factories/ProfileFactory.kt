package factories

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import dn.ValidationManager
import app.base.BaseMediator
import app.rates2.MetaRepository

/**
 * Auth and status sources go only to BaseMediator. Of the rest, only profileMediator is kept as a
 * property.
 */
class ProfileFactory(
    authMediator: AuthMediator,
    val profileMediator: ProfileMediator,
    validationManager: ValidationManager,
    serverStatusRepository: MetaRepository
) : BaseMediator(
    authRepository = authMediator,
    statusRepository = serverStatusRepository
)
