package app.account

import app.contracts.ResendCallback
import app.base.BaseMediator
import app.rates2.MetaRepository
import validation.ValidationManager
import app.ui.viewmodel.InputValidator
import com.jalronex.domain.enums.validation.ValidationStatus
import com.jalronex.domain.enums.profile.ProfileSectionType
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator

class ResendOtpViewModel(
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    private val validationManager: ValidationManager,
    serverStatusRepository: MetaRepository
): BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }

    var resendCallback: ResendCallback? = null

    /** The profile's phone section that the code was sent for (SetPhoneAction), which a resend names. */
    var phoneSectionUuid: String = ""


    /**
     * Always resends for ProfileSectionType.PHONE with the given signature and returns only
     * otpResendAt from the result.
     */
    suspend fun resendPhoneOtp(signature: String) =
        profileMediator!!.resendOtp(ProfileSectionType.PHONE, signature).otpResendAt

    /** The one-time code's check (six digits) in the form the OTP screen calls it: otpValidator.validate(code). */
    val otpValidator: OtpValidator
        get() = OtpValidator(validationManager as InputValidator)
}

/** Checks a typed one-time code with the app's input validator. */
class OtpValidator(private val validator: InputValidator) {
    fun validate(code: String): ValidationStatus = validator.validateOtp(code)
}
