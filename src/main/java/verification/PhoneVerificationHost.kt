package verification

import androidx.fragment.app.Fragment

/**
 * The host of the phone verification screen (PhoneVerificationActivity), which the screen casts
 * its parent fragment or Activity to before it opens the OTP step and once the code is verified.
 */
interface PhoneVerificationHost {
    /** Shows the next step of the verification in place of the current one. */
    fun navigateToFragment(fragment: Fragment)

    /** The number is verified: the verification ends with RESULT_OK. */
    fun onPhoneVerified()
}
