// The remember-me SDK's string accessors, Res.string.<name>, as RememberMeUtils and AppUtils read
// them. The strings whose entries the tree holds (StringResourceFactory's cko_otp_* builders, by
// selector) are built from them; the others' texts live in the SDK's resource files, which are not
// in the tree, so their resources carry no entries yet.
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.config.lazy

import org.jetbrains.compose.resources.StringResource

/** The SDK string that StringResourceFactory's builder [selector] makes. */
private fun factoryString(selector: Int): StringResource = StringResourceFactory(selector)() as StringResource

/** The SDK string [key], whose entries are not in the tree. */
private fun sdkString(key: String): StringResource = StringResource("string:$key", key, emptySet())

/**
 * Each string sits behind a Kotlin lazy delegate, so it is built on its first read and the same
 * StringResource comes back on every later read. The default lazy mode locks, so two threads
 * reading at once still build it only once. Reading one property builds that property alone, not
 * its neighbours.
 */
private object RememberMeStrings {
    // The factory-built strings each pass their selector to StringResourceFactory, invoke the
    // result and cast it; otpWhatsappCtaSubtitle, for example, runs builder 0. If a builder
    // returns something other than a StringResource, the first read throws ClassCastException, the
    // lazy stays unset, and the next read tries the build again.
    val otpWhatsappCtaSubtitle by lazy { factoryString(0) }
    val otpCtaEmail by lazy { factoryString(1) }
    val otpCodeValidationPrompt by lazy { factoryString(2) }
    val otpExpiredError by lazy { factoryString(3) }
    val otpCtaPhone by lazy { factoryString(5) }
    val otpPlaceholder by lazy { factoryString(6) }
    val otpCtaWhatsapp by lazy { factoryString(7) }
    val otpDifferentMethod by lazy { factoryString(8) }
    val resendsExhausted by lazy { factoryString(9) }
    val errorMaxOtpAttempts by lazy { factoryString(10) }
    val resendOtpMessage by lazy { factoryString(11) }
    val resendLabel by lazy { factoryString(12) }
    val resendDescription by lazy { factoryString(13) }
    // From here on the strings come from sdkString. otpCode, for example, gets the id
    // string:cko_otp_code, the key cko_otp_code and an empty set of qualifier items.
    val otpCode by lazy { sdkString("cko_otp_code") }
    val otpInstructions by lazy { sdkString("cko_otp_code_description") }
    val otpInstructionsEmail by lazy { sdkString("cko_otp_code_description_email") }
    val otpInstructionsPhone by lazy { sdkString("cko_otp_code_description_phone") }
    val resendOtpEmail by lazy { sdkString("cko_otp_resend_email") }
    // resendOtpTitle reads the phone resend key, while resendOtpEmail above reads the email one.
    val resendOtpTitle by lazy { sdkString("cko_otp_resend_phone") }
    // The snake-case name stands as written, and the Res.string accessor below uses the same name.
    val resend_disabled by lazy { sdkString("cko_otp_resend_disabled") }
    val rememberMeUseSavedDetails by lazy { sdkString("cko_remember_me_use_saved_details") }
    val rememberMeContinueWithoutSaved by lazy { sdkString("cko_remember_me_continue_without_saved_details") }
    val rememberMeChange by lazy { sdkString("cko_remember_me_change") }
    val rememberMeModalCtaTitle by lazy { sdkString("cko_remember_me_modal_cta") }
    val rememberMeModalOkCta by lazy { sdkString("cko_remember_me_modal_close_cta") }
    // Each of the modal's three lines pairs a subtitle key with a body key of the same line
    // number.
    val rememberMeSubtitle1 by lazy { sdkString("cko_remember_me_modal_line1_subtitle") }
    val rememberMeDesc1 by lazy { sdkString("cko_remember_me_modal_line1_body") }
    val rememberMeSubtitle2 by lazy { sdkString("cko_remember_me_modal_line2_subtitle") }
    val rememberMeDesc2 by lazy { sdkString("cko_remember_me_modal_line2_body") }
    val rememberMeSubtitle3 by lazy { sdkString("cko_remember_me_modal_line3_subtitle") }
    val rememberMeDesc3 by lazy { sdkString("cko_remember_me_modal_line3_body") }
}

/**
 * Each accessor is a getter with no backing field, so every call reads through to
 * RememberMeStrings. The first call to any accessor initializes the object and builds the lazy
 * behind that one name; later calls return the cached resource.
 */
val Res.string.otpWhatsappCtaSubtitle: StringResource get() = RememberMeStrings.otpWhatsappCtaSubtitle
val Res.string.otpCtaEmail: StringResource get() = RememberMeStrings.otpCtaEmail
val Res.string.otpCodeValidationPrompt: StringResource get() = RememberMeStrings.otpCodeValidationPrompt
val Res.string.otpExpiredError: StringResource get() = RememberMeStrings.otpExpiredError
val Res.string.otpCtaPhone: StringResource get() = RememberMeStrings.otpCtaPhone
val Res.string.otpPlaceholder: StringResource get() = RememberMeStrings.otpPlaceholder
val Res.string.otpCtaWhatsapp: StringResource get() = RememberMeStrings.otpCtaWhatsapp
val Res.string.otpDifferentMethod: StringResource get() = RememberMeStrings.otpDifferentMethod
val Res.string.resendsExhausted: StringResource get() = RememberMeStrings.resendsExhausted
val Res.string.errorMaxOtpAttempts: StringResource get() = RememberMeStrings.errorMaxOtpAttempts
val Res.string.resendOtpMessage: StringResource get() = RememberMeStrings.resendOtpMessage
val Res.string.resendLabel: StringResource get() = RememberMeStrings.resendLabel
val Res.string.resendDescription: StringResource get() = RememberMeStrings.resendDescription
/**
 * From here on the accessors return the key-only resources made by sdkString rather than
 * factory-built ones.
 */
val Res.string.otpCode: StringResource get() = RememberMeStrings.otpCode
val Res.string.otpInstructions: StringResource get() = RememberMeStrings.otpInstructions
val Res.string.otpInstructionsEmail: StringResource get() = RememberMeStrings.otpInstructionsEmail
val Res.string.otpInstructionsPhone: StringResource get() = RememberMeStrings.otpInstructionsPhone
val Res.string.resendOtpEmail: StringResource get() = RememberMeStrings.resendOtpEmail
val Res.string.resendOtpTitle: StringResource get() = RememberMeStrings.resendOtpTitle
/**
 * Callers write Res.string.resend_disabled, the same name as the object's property.
 */
val Res.string.resend_disabled: StringResource get() = RememberMeStrings.resend_disabled
val Res.string.rememberMeUseSavedDetails: StringResource get() = RememberMeStrings.rememberMeUseSavedDetails
val Res.string.rememberMeContinueWithoutSaved: StringResource get() = RememberMeStrings.rememberMeContinueWithoutSaved
val Res.string.rememberMeChange: StringResource get() = RememberMeStrings.rememberMeChange
val Res.string.rememberMeModalCtaTitle: StringResource get() = RememberMeStrings.rememberMeModalCtaTitle
val Res.string.rememberMeModalOkCta: StringResource get() = RememberMeStrings.rememberMeModalOkCta
val Res.string.rememberMeSubtitle1: StringResource get() = RememberMeStrings.rememberMeSubtitle1
val Res.string.rememberMeDesc1: StringResource get() = RememberMeStrings.rememberMeDesc1
val Res.string.rememberMeSubtitle2: StringResource get() = RememberMeStrings.rememberMeSubtitle2
val Res.string.rememberMeDesc2: StringResource get() = RememberMeStrings.rememberMeDesc2
val Res.string.rememberMeSubtitle3: StringResource get() = RememberMeStrings.rememberMeSubtitle3
val Res.string.rememberMeDesc3: StringResource get() = RememberMeStrings.rememberMeDesc3
