package app.interactors

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import validation.ValidationManager

/**
 * The login form's interactor: the validator its email field is checked with and the feature
 * toggles that show the referral code field, besides what BaseMediator holds.
 */
class ValidatedFeatureToggleInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val validationManager: ValidationManager,
    val featureToggleMediator: FeatureToggleMediator,
) : BaseMediator(authMediator, serverStatusRepository)
