package verification

/**
 * The host of the phone verification screen (PhoneVerificationActivity), which the screen casts
 * its parent fragment or Activity to before it opens the OTP step.
 */
interface PhoneVerificationHost
