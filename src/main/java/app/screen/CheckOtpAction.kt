/*
 * Asks the profile mediator to check the typed code for the phone section. The view model's
 * interactor must be a ResendOtpViewModel, or the cast throws.
 */
package app.screen

import app.account.ResendOtpViewModel
import com.jalronex.domain.mediators.checkOtp
import com.jalronex.domain.enums.profile.ProfileSectionType

class CheckOtpAction(
    private val provider: OtpViewModel,
    private val otp: String
) {

    suspend operator fun invoke() {
        (provider.interactor as ResendOtpViewModel).run {
            profileMediator.checkOtp(
                profileSection = ProfileSectionType.PHONE,
                otp = otp,
            )
        }
    }

}
