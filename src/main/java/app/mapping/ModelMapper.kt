/*
 * Converts payment-card, token, container-style, layout and design-token models into domain or
 * Compose UI values, using a conversion chosen by the integer `kind` fixed at construction. `map`
 * hands every input to `convert`, which branches on `kind`, casts the untyped input to the type
 * that branch expects and builds the result. The caller must pair each `kind` with matching `From`
 * and `To` types, because neither the input type nor the result type is checked against `kind`.
 * Kinds 2 and 3 run the same conversion.
 */
package app.mapping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvatro.components.card.operations.network.model.CardMetaDataResponse
import com.garvatro.components.interfaces.model.BillingAddress
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.Phone
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.utils.extensions.Utils
import component.ComponentStyle
import mapper.Mapper
import style.ContainerStyle
import style.LayoutSpec
import support.CardSchemeUtils
import app.support.TypographyMapper
import support.toFontFamilyValue
import support.toFontWeightValue
import app.theme.AppTheme
import app.theme.ColorScheme

/**
 * [Mapper] whose conversion is chosen by [kind]; any value other than 0..5 maps [DesignTokens] to an [AppTheme].
 */
class ModelMapper<From, To>(val kind: Int) : Mapper<From, To> {
    /**
     * Because of type erasure the cast to `To` is not checked here; a result whose type does not
     * match `To` fails only where the caller uses it as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun map(from: From): To = convert(from) as To

    /**
     * Every branch except the last casts `from` to a non-null type, so for kinds 0 to 5 a null or
     * wrongly typed input throws. Only the design-token branch accepts null.
     */
    fun convert(from: Any?): Any? = when (kind) {
        // Stored card to metadata; null when the card has no usable BIN
        0 -> (from as StoredCardInstrument).bin?.takeIf { it.isNotBlank() }?.let {
            // A BIN of "" or "   " fails `isNotBlank`, so the whole result is null. A valid BIN is
            // stored as `overrideBinLookupValue`, and a null scheme becomes an empty string.
            // Fields not passed, such as `cardBrand`, keep the constructor defaults.
            CardMetadata(
                scheme = from.scheme.orEmpty(),
                overrideBinLookupValue = it,
                schemeLocal = from.schemeLocal,
                cardType = from.cardType,
                cardCategory = from.cardCategory,
                issuer = from.issuer,
                issuerCountry = from.issuerCountry,
                productId = from.productId,
                productType = from.productType,
            )
        }
        // `scheme` and each entry of `schemes` pass through `CardSchemeUtils.normalize`, while a
        // null `schemes` list stays null. The other fields are copied unchanged.
        1 -> (from as CardMetaDataResponse).let {
            CardMetadata(
                scheme = CardSchemeUtils.normalize(it.scheme),
                schemeLocal = it.schemeLocal,
                cardType = it.cardType,
                cardCategory = it.cardCategory,
                cardBrand = it.cardBrand,
                issuer = it.issuer,
                issuerCountry = it.issuerCountry,
                issuerId = it.issuerId,
                productId = it.productId,
                productName = it.productName,
                productType = it.productType,
                isCommercial = it.isCommercial,
                overrideBinLookupValue = it.overrideBinLookupValue,
                merchantRequestId = it.merchantRequestId,
                schemes = it.schemes?.map(CardSchemeUtils::normalize),
            )
        }
        // The response field `type` is stored as `paymentMethodType`, and all other scalar fields
        // keep their names.
        2, 3 -> (from as TokenDetailsResponse).let {
            TokenDetails(
                expiryMonth = it.expiryMonth,
                expiryYear = it.expiryYear,
                last4 = it.last4,
                bin = it.bin,
                paymentMethodType = it.type,
                token = it.token,
                expiresOn = it.expiresOn,
                scheme = it.scheme,
                schemeLocal = it.schemeLocal,
                cardType = it.cardType,
                cardCategory = it.cardCategory,
                issuer = it.issuer,
                issuerCountry = it.issuerCountry,
                productId = it.productId,
                productType = it.productType,
                billingAddress = it.billingAddress?.let {
                    // Inside this lambda, `it` is the billing address and no longer the response.
                    // A missing address stays null and is never replaced by an empty object.
                    BillingAddress(
                        addressLine1 = it.addressLine1,
                        addressLine2 = it.addressLine2,
                        city = it.city,
                        state = it.state,
                        zip = it.zip,
                        country = it.country,
                    )
                },
                phone = it.phone?.let { phone -> Phone(phone.countryCode, phone.number) },
                name = it.name,
            )
        }
        // Container modifier, padded only when the style defines padding
        4 -> with(from as ContainerStyle) {
            // This base has a transparent rectangular background and fills the full available
            // width.
            val base = Modifier.background(Color.Transparent, RectangleShape).fillMaxWidth(1.0f)
            // Padding is appended after the background, so the background area includes the padded
            // space. For example, start 8, top 4, end 8 and bottom 4 become 8.dp, 4.dp, 8.dp and
            // 4.dp.
            padding?.let { base.padding(it.start.dp, it.top.dp, it.end.dp, it.bottom.dp) } ?: base
        }
        // The resulting component style keeps the text style's `styleId` and converts its
        // typography with the spec's `isEnabled` flag.
        5 -> with(from as LayoutSpec) {
            ComponentStyle(
                styleId = textStyle.styleId,
                textStyle = with(TypographyMapper) { textStyle.toTextStyle(isEnabled) },
            )
        }
        else -> (from as DesignTokens?).let { designTokens ->
            val subheadingFont = designTokens?.fonts?.get(FontName.Subheading)
                ?: DefaultFonts.SUBHEADING.copy(fontWeight = FontWeight.SemiBold)
            // The label and footnote fonts come from `Utils` even when `designTokens` is null. The
            // subheading instead falls back to the default subheading font with its weight forced
            // to SemiBold.
            val labelFont = Utils.labelFont(designTokens)
            val footnoteFont = Utils.footnoteFont(designTokens)

            // Any font style other than Normal becomes Italic. Unset letter spacing and line
            // height fall back to 0 sp. Without tokens the colour
            // is 0xFF000000.
            val subheading = TextStyle(
                color = Color(designTokens?.colorTokens?.colorPrimary ?: 0xFF000000),
                fontSize = subheadingFont.fontSize.sp,
                fontWeight = subheadingFont.fontWeight.toFontWeightValue(),
                fontStyle = if (subheadingFont.fontStyle == FontStyle.Normal) ComposeFontStyle.Normal else ComposeFontStyle.Italic,
                fontFamily = subheadingFont.fontFamily.toFontFamilyValue(),
                letterSpacing = subheadingFont.letterSpacing?.let { it.sp }
                    ?: 0.sp,
                lineHeight = subheadingFont.lineHeight?.let { it.sp }
                    ?: 0.sp,
            )
            // The label uses `colorPrimary` like the subheading, with the same 0xFF000000
            // fallback.
            val label = TextStyle(
                color = Color(designTokens?.colorTokens?.colorPrimary ?: 0xFF000000),
                fontSize = labelFont.fontSize.sp,
                fontWeight = labelFont.fontWeight.toFontWeightValue(),
                fontStyle = if (labelFont.fontStyle == FontStyle.Normal) ComposeFontStyle.Normal else ComposeFontStyle.Italic,
                fontFamily = labelFont.fontFamily.toFontFamilyValue(),
                letterSpacing = labelFont.letterSpacing?.let { it.sp }
                    ?: 0.sp,
                lineHeight = labelFont.lineHeight?.let { it.sp }
                    ?: 0.sp,
            )
            // The footnote uses `colorSecondary` rather than the primary colour, so it has its own
            // fallback, 0xFF727272.
            val footnote = TextStyle(
                color = Color(designTokens?.colorTokens?.colorSecondary ?: 0xFF727272),
                fontSize = footnoteFont.fontSize.sp,
                fontWeight = footnoteFont.fontWeight.toFontWeightValue(),
                fontStyle = if (footnoteFont.fontStyle == FontStyle.Normal) ComposeFontStyle.Normal else ComposeFontStyle.Italic,
                fontFamily = footnoteFont.fontFamily.toFontFamilyValue(),
                letterSpacing = footnoteFont.letterSpacing?.let { it.sp }
                    ?: 0.sp,
                lineHeight = footnoteFont.lineHeight?.let { it.sp }
                    ?: 0.sp,
            )
            // Without design tokens the shape has square corners.
            val shape = designTokens?.let { Utils.toFormShape(it) } ?: RoundedCornerShape(0)

            // The constructor arguments are positional, so the order subheading, label, footnote,
            // shape must match the `AppTheme` parameter order. Each `ColorScheme` value comes from
            // `Utils`, which is passed the possibly null tokens, and is wrapped in `Color`.
            AppTheme(
                subheading,
                label,
                footnote,
                shape,
                ColorScheme(
                    border = Color(Utils.borderColor(designTokens)),
                    primary = Color(Utils.primaryColor(designTokens)),
                    action = Color(Utils.actionColor(designTokens)),
                    background = Color(Utils.backgroundColor(designTokens)),
                    success = Color(Utils.successColor(designTokens)),
                ),
            )
        }
    }
}
