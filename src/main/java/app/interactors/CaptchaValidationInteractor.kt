package app.interactors

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.util3.Cache
import com.jalronex.domain.mediators.AuthMediator
import validation.ValidationManager

/**
 * The sign-in code screen's interactor: where the passed captcha's token is kept for the next
 * request, and the validator the entered code is checked with, besides what BaseMediator holds.
 */
class CaptchaValidationInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val captchaTokenProvider: Cache,
    val otpValidator: ValidationManager,
) : BaseMediator(authMediator, serverStatusRepository)
