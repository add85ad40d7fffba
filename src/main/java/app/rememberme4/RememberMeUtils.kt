/*
 * Gathers shared UI helpers: fixed spacing tokens, accessors that build Compose colors from a
 * theme, bold placeholder substitution, a map from string resources to custom translation keys,
 * and conversion of theme font specs into Compose font families and weights. StringResolver calls
 * toRememberMeKey to find a custom format for a resource before it falls back to the bundled
 * string. formatResource and emboldenPartialText are meant to be used together. The first returns
 * a resolved string that still contains its "%s" placeholder, and the second splits on that
 * placeholder to insert styled text.
 */
package app.rememberme4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.config.lazy.*
import rememberme.theme.FontResource
import org.jetbrains.compose.resources.StringResource
import rememberme.config.TranslationKey
import rememberme.theme.CursiveFontFamily
import rememberme.theme.CustomFontFamily
import rememberme.theme.CustomTheme
import rememberme.theme.DefaultFontFamily
import rememberme.theme.FontWeightSpec
import rememberme.theme.MonospaceFontFamily
import rememberme.theme.RadiusTokens
import rememberme.theme.SansSerifFontFamily
import rememberme.theme.SerifFontFamily

object RememberMeUtils {
    /**
     * Passes the same value for all four arguments; LARGE_SPACING uses twice this value in every
     * position.
     */
    val SMALL_SPACING =
        RadiusTokens(4, 4, 4, 4)

    val LARGE_SPACING =
        RadiusTokens(8, 8, 8, 8)

    /**
     * Each accessor here builds a Compose Color from the matching field of the theme's colors. The
     * one for start is a function and the others are properties.
     */
    fun CustomTheme.getPaddingStart() = Color(colors.start)
    val CustomTheme.paddingHorizontal get() = Color(colors.horizontal)
    val CustomTheme.paddingBottom get() = Color(colors.bottom)
    val CustomTheme.paddingTop get() = Color(colors.top)
    val CustomTheme.paddingEnd get() = Color(colors.end)

    /**
     * Formats the resource with the literal "%s" as its argument, so "Sent to %s" comes back
     * unchanged with the placeholder intact, ready for emboldenPartialText.
     */
    @Composable
    fun StringResolver.formatResource(resId: StringResource): String {
        return getFormattedString(resId, "%s")
    }

    // Replaces the first "%s" placeholder in the text with the bold text.
    fun emboldenPartialText(
        color: Color,
        text: String,
        boldText: String,
    ): AnnotatedString {
        return buildAnnotatedString {
            // Splitting on every placeholder gives the text before the first one in parts[0].
            // Without a placeholder, parts holds only the whole text, so boldText is never added.
            val parts = text.split("%s")

            append(parts[0])

            if (text.contains("%s")) {
                withStyle(
                    SpanStyle(
                        color = color,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(boldText)
                }
            }

            // Only the segment between the first and second placeholder is appended. A placeholder
            // at the very end leaves an empty parts[1], which adds nothing.
            if (parts.size > 1) {
                append(parts[1])
            }
        }
    }

    // Maps a string resource to the key of its custom translation, if it has one.
    fun toRememberMeKey(resId: StringResource): TranslationKey? {
        // Matches by equality against each generated resource. Any resource not listed returns
        // null, which makes StringResolver use the bundled string instead.
        return when (resId) {
            Res.string.resendOtpMessage -> TranslationKey.OTP_RESEND_COUNTDOWN
            Res.string.resendDescription -> TranslationKey.OTP_RESEND_DESCRIPTION
            Res.string.resendLabel -> TranslationKey.OTP_RESEND_CTA
            Res.string.errorMaxOtpAttempts -> TranslationKey.OTP_MAX_RETRIES
            Res.string.resendsExhausted -> TranslationKey.OTP_MAX_RESENDS
            Res.string.resendOtpEmail -> TranslationKey.OTP_RESEND_EMAIL
            Res.string.resendOtpTitle -> TranslationKey.OTP_RESEND_PHONE
            Res.string.rememberMeUseSavedDetails -> TranslationKey.REMEMBER_ME_USE_SAVED_DETAILS
            Res.string.rememberMeContinueWithoutSaved -> TranslationKey.REMEMBER_ME_CONTINUE_WITHOUT_SAVED_DETAILS
            Res.string.rememberMeChange -> TranslationKey.REMEMBER_ME_CHANGE
            Res.string.otpCode -> TranslationKey.OTP_CODE
            Res.string.otpInstructionsEmail -> TranslationKey.OTP_CODE_DESCRIPTION_EMAIL
            Res.string.otpInstructions -> TranslationKey.OTP_CODE_DESCRIPTION
            Res.string.otpCodeValidationPrompt -> TranslationKey.OTP_CODE_ERROR
            Res.string.otpExpiredError -> TranslationKey.OTP_CODE_EXPIRED
            Res.string.otpPlaceholder -> TranslationKey.OTP_CODE_SEND
            Res.string.otpInstructionsPhone -> TranslationKey.OTP_CODE_DESCRIPTION_PHONE
            Res.string.otpWhatsappCtaSubtitle -> TranslationKey.OTP_CODE_DESCRIPTION_WHATSAPP
            Res.string.otpCtaEmail -> TranslationKey.OTP_CODE_EMAIL
            Res.string.otpCtaPhone -> TranslationKey.OTP_CODE_PHONE
            Res.string.otpCtaWhatsapp -> TranslationKey.OTP_CODE_WHATSAPP
            Res.string.rememberMeModalCtaTitle -> TranslationKey.REMEMBER_ME_MODAL_CTA
            Res.string.otpDifferentMethod -> TranslationKey.OTP_DIFFERENT_METHOD
            Res.string.rememberMeSubtitle1 -> TranslationKey.REMEMBER_ME_MODAL_LINE1_SUBTITLE
            Res.string.rememberMeDesc1 -> TranslationKey.REMEMBER_ME_MODAL_LINE1_BODY
            Res.string.rememberMeSubtitle2 -> TranslationKey.REMEMBER_ME_MODAL_LINE2_SUBTITLE
            Res.string.rememberMeDesc2 -> TranslationKey.REMEMBER_ME_MODAL_LINE2_BODY
            Res.string.rememberMeSubtitle3 -> TranslationKey.REMEMBER_ME_MODAL_LINE3_SUBTITLE
            Res.string.rememberMeDesc3 -> TranslationKey.REMEMBER_ME_MODAL_LINE3_BODY
            Res.string.rememberMeModalOkCta -> TranslationKey.REMEMBER_ME_MODAL_CLOSE_CTA
            else -> null
        }
    }

    /**
     * The when has no else branch, so it compiles only because these six subtypes cover every
     * FontResource; adding a subtype requires a new branch here.
     */
    fun FontResource.toShapeType(): FontFamily {
        return when (this) {
            is DefaultFontFamily -> FontFamily.Default
            is SansSerifFontFamily -> FontFamily.SansSerif
            is SerifFontFamily -> FontFamily.Serif
            is MonospaceFontFamily -> FontFamily.Monospace
            is CursiveFontFamily -> FontFamily.Cursive
            is CustomFontFamily -> {
                // Only regular is always included. Each optional face is converted with toInt()
                // and added only when non-null, and listOfNotNull drops the rest. For example, a
                // family with just regular and bold set yields two fonts, Normal and Bold.
                FontFamily(
                    listOfNotNull(
                        Font(
                            this.regular, FontWeight.Normal
                        ), this.italic?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.Normal, FontStyle.Italic
                            )
                        }, this.light?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.Light
                            )
                        }, this.medium?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.Medium
                            )
                        }, this.semiBold?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.SemiBold
                            )
                        }, this.bold?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.Bold
                            )
                        }, this.extraBold?.toInt()?.let { value ->
                            Font(
                                value, FontWeight.ExtraBold
                            )
                        }))
            }
        }
    }
    /**
     * Each spec up to MEDIUM maps to the Compose weight one step heavier than its name. For
     * example, LIGHT becomes Normal (400) and REGULAR becomes Medium (500), while BOLD and
     * EXTRA_BOLD keep their own weights.
     */
    fun FontWeightSpec.toTextStyle(): FontWeight {
        return when (this) {
            FontWeightSpec.EXTRA_LIGHT -> FontWeight.Light
            FontWeightSpec.LIGHT -> FontWeight.Normal
            FontWeightSpec.REGULAR -> FontWeight.Medium
            FontWeightSpec.MEDIUM -> FontWeight.SemiBold
            FontWeightSpec.BOLD -> FontWeight.Bold
            FontWeightSpec.EXTRA_BOLD -> FontWeight.ExtraBold
        }
    }
}
