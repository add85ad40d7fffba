/*
 * Draws the remember-me authentication choices and a logo footer, and converts drawables to
 * bitmaps. Each choice (SMS title and button, WhatsApp button, email text link) is emitted only
 * when its hint item is non-null, in that order, and hands that same item to createChallenge when
 * tapped. drawableToBitmap either returns a BitmapDrawable's bitmap unchanged or draws the
 * drawable into a new bitmap sized from the requested size and scale.
 */
package app.support2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.model.authentication.HintItem
import com.garvatro.components.ui.utils.extensions.Utils

import app.authentication.state.AuthenticationScreenStyle
import app.image.DrawableSizes
import app.resources.Res
import app.resources.secured_by_logo
import app.support.CustomTheme
import app.support.StyledLabel
import app.support.AppText as StyledText
import app.support.footerTextColor
import app.ui.size.Scale
import app.ui.size.Size2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import kotlin.math.roundToInt

@Composable
fun RememberMeButtons(
    tokens: DesignTokens,
    style: AuthenticationScreenStyle,
    whatsappItem: HintItem?,
    emailItem: HintItem?,
    smsItem: HintItem?,
    createChallenge: (HintItem) -> Unit,
) {
    if (smsItem != null) {
        val template = style.smsTitle.label.text.value
        val maskedTarget = smsItem.c ?: ""
        val highlightColor = Color(Utils.primaryColor(tokens))
        // The template holds one "%s" where the target is shown in bold
        val parts = template.split("%s", limit = 2)
        val title = buildAnnotatedString {
            append(parts[0])
            if (parts.size > 1) {
                withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                    append(maskedTarget)
                }
                append(parts[1])
            }
        }
        StyledText(style.smsTitle, title, null)
        AuthMethodButton(
            2131230942,
            tokens,
            style.smsButton,
            { createChallenge(smsItem) },
            Color(Utils.actionColor(tokens)),
            Modifier.testTag("rm_auth_sms_button"),
        )
    }
    if (whatsappItem != null) {
        AuthMethodButton(
            2131230962,
            tokens,
            style.whatsappButton,
            { createChallenge(whatsappItem) },
            Color(Utils.secondaryColor(tokens)),
            Modifier.testTag("rm_auth_whatsapp_button"),
        )
    }
    // The click handler is added to the style's own modifier before the padding, so the padded
    // space is tappable too.
    if (emailItem != null) {
        val emailStyle = style.emailButton.style
        StyledLabel(
            emailStyle.copy(
                modifier = emailStyle.modifier
                    .clickable(role = Role.Button) { createChallenge(emailItem) }
                    .padding(horizontal = 8.dp, vertical = 2.dp)
                    .testTag("rm_auth_email_button"),
            ),
            style.emailButton.text,
        )
    }
}

@Composable
fun SecuredByFooter(designTokens: CustomTheme, modifier: Modifier = Modifier) {
    // The tint recolours the logo to the footer text colour taken from the theme.
    Image(
        painter = painterResource(Res.drawable.secured_by_logo),
        contentDescription = "Secured by Checkout.com",
        modifier = modifier,
        colorFilter = ColorFilter.tint(footerTextColor(designTokens)),
    )
}

/**
 * HARDWARE and null configs are replaced by ARGB_8888, both when matching the existing bitmap and
 * when creating a new one.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size2,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bm = drawable.bitmap
        val cfg = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
        if (bm.config == cfg) {
            // Without inexact sizing, the bitmap is reused only when the computed multiplier is
            // exactly 1.0; any other value, even a close one, redraws.
            if (allowInexactSize) return bm
            val dims = ImageSizes.computeDstSize(bm.width, bm.height, size, scale, Size2.DEFAULT)
            // computeDstSize packs the target width in the upper 32 bits and the height in the
            // lower 32 bits of its Long result.
            val s = ImageSizes.computeSizeMultiplier(bm.width, bm.height, (dims shr 32).toInt(), dims.toInt(), scale)
            if (s == 1.0) return bm
        }
    }
    val shaped = drawable.mutate()
    var rawW = DrawableSizes.width(shaped)
    // A drawable without a positive intrinsic width or height falls back to 512 pixels on that
    // side.
    if (rawW <= 0) rawW = 512
    var rawH = 512
    val intrinsicH = DrawableSizes.height(shaped)
    if (intrinsicH > 0) rawH = intrinsicH
    val dims = ImageSizes.computeDstSize(rawW, rawH, size, scale, Size2.DEFAULT)
    val ratio = ImageSizes.computeSizeMultiplier(rawW, rawH, (dims shr 32).toInt(), dims.toInt(), scale)
    // For example, a 100x50 drawable with multiplier 2.0 yields a 200x100 bitmap.
    val w = (rawW * ratio).roundToInt()
    val h = (ratio * rawH).roundToInt()
    val bmp = Bitmap.createBitmap(
        w,
        h,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
    )
    // The drawable's bounds are saved, set to the bitmap size for drawing, then restored, so the
    // caller sees them unchanged.
    val rect = shaped.bounds
    val l = rect.left
    val t = rect.top
    val r = rect.right
    val b = rect.bottom
    shaped.setBounds(0, 0, w, h)
    shaped.draw(Canvas(bmp))
    shaped.setBounds(l, t, r, b)
    return bmp
}
