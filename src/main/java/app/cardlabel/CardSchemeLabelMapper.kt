/*
 * Builds text label states and icon styles for card screens. Each label method picks a string from
 * the resource provider plus a color and font from the design tokens, then passes them to
 * createLabel. createLabel turns them into a text layout spec, a model and a ComponentStyle, and
 * wraps these in a CardDesignState. createSchemeLabel picks its text by the event's subtype and
 * falls back to the generic invalid-data string. The two icon styles are built once, when the
 * mapper is constructed.
 */
package app.cardlabel

import localisation.ResourceProvider as CacheRepository
import com.jalronex.application.R

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.Utils.footnoteFont
import com.garvatro.components.ui.utils.extensions.Utils.inverseColor
import com.garvatro.components.ui.utils.extensions.Utils.primaryColor
import com.garvatro.components.ui.utils.extensions.Utils.secondaryColor
import app.mapping6.TextStyleMapper
import app.support.cardTypeLabel
import uifactory.createTextStyle
import uimapper.TextLabelMapper
import component.state.CardDesignState
import content.IconStyle
import component.ComponentStyle

/**
 * Keeps only constructor-supplied collaborators and read-only properties, so each label call
 * returns a new CardDesignState.
 */
internal class CardSchemeLabelMapper(
    val resourceProvider: CacheRepository,
    private val designTokens: DesignTokens,
) {
    /**
     * The font is the footnote token with only its weight changed to Medium, so size and other
     * footnote settings still follow the design tokens.
     */
    fun createPrimaryLabel(): CardDesignState =
        createLabel(
            text = resourceProvider.getString(R.string.check_balance_buy_deal_now_button_title),
            color = designTokens.primaryColor(),
            font = designTokens.footnoteFont().copy(fontWeight = FontWeight.Medium),
        )

    /**
     * Uses the same medium-weight footnote font as the primary label, but with the inverse color
     * and the subtitle string.
     */
    fun createInverseLabel(): CardDesignState =
        createLabel(
            text = resourceProvider.getString(R.string.check_balance_buy_get_deals_now_button_subtitle),
            color = designTokens.inverseColor(),
            font = designTokens.footnoteFont().copy(fontWeight = FontWeight.Medium),
        )

    /**
     * Worked examples: SchemeNotSupported(VISA) gives the not-supported format string filled with
     * "Visa". SchemeNotSupported(UNKNOWN), a CardTypeEvent with a null name, a CardNameEvent with
     * name "  ", and a null event all give the invalid-data error text.
     */
    fun createSchemeLabel(event: ConfirmEvent2?): CardDesignState {
        val text =
            when (event) {
                is SchemeNotSupported -> {
                    // The scheme names are fixed strings that are not localised. They are only
                    // inserted as the argument of the localised format string.
                    val cardSchemeLabel =
                        when (event.scheme) {
                            CardScheme.AMERICAN_EXPRESS -> "American Express"
                            CardScheme.CARTES_BANCAIRES -> "Cartes Bancaires"
                            CardScheme.DINERS_CLUB -> "Diners Club"
                            CardScheme.DISCOVER -> "Discover"
                            CardScheme.JAYWAN -> "Jaywan"
                            CardScheme.JCB -> "JCB"
                            CardScheme.MADA -> "Mada"
                            CardScheme.MAESTRO -> "Maestro"
                            CardScheme.MASTERCARD -> "Mastercard"
                            CardScheme.UNION_PAY -> "UnionPay"
                            CardScheme.VISA -> "Visa"
                            // Mapping to null sends this case through the elvis fallback below, so
                            // an unknown scheme reads as invalid data rather than as an empty
                            // name.
                            CardScheme.UNKNOWN -> null
                        }

                    cardSchemeLabel
                        ?.let { name ->
                            resourceProvider.getFormattedString(
                                formatArgs = arrayOf(name),
                                resId = R.string.check_balance_payment_form_text_not_supported_card_scheme,
                            )
                        }
                        ?: resourceProvider.getString(R.string.check_balance_buy_invalid_data_error_text)
                }

                is app.cardlabel.CardTypeEvent ->
                    event.cardTypeName?.cardTypeLabel(resolver = resourceProvider)
                        ?: resourceProvider.getString(R.string.check_balance_buy_invalid_data_error_text)

                is app.cardlabel.CardNameEvent ->
                    event.name?.takeIf { it.isNotBlank() }
                        ?: resourceProvider.getString(R.string.check_balance_buy_invalid_data_error_text)

                // A missing event gets the same error text as an unusable one, so the label is
                // never empty.
                null -> resourceProvider.getString(R.string.check_balance_buy_invalid_data_error_text)
            }
        // Every scheme-label outcome, the error text included, uses the regular footnote font in
        // the secondary color.
        return createLabel(
            text = text,
            font = designTokens.footnoteFont(),
            color = designTokens.secondaryColor(),
        )
    }

    /**
     * Shared by all label methods. It builds one layout spec and derives both the text model and
     * the style from it, so they cannot disagree on text, color or font.
     */
    fun createLabel(
        text: String,
        color: Long,
        font: Font,
    ): CardDesignState {
        val layoutSpec =
            createTextStyle(
                text = text,
                color = color,
                font = font,
            )
        val uiModel = TextLabelMapper(layoutSpec)
        val textStyle = layoutSpec.textStyle
        // Flex is copied from the resolved text style. The color comes from the layout spec rather
        // than from the color argument.
        val style =
            ComponentStyle(
                flex = textStyle.flex,
                textStyle =
                    TextStyleMapper(
                        textStyle = textStyle,
                        color = layoutSpec.color,
                    ),
            )
        return CardDesignState(style, uiModel)
    }

    /**
     * Both icon styles are property initializers, so they read the design tokens once, at
     * construction. Later token changes do not reach them.
     */
    val primaryIcon =
        IconStyle(
            iconDrawableRes = R.drawable.bnpl_dl_ic_badge_icon_24dp,
            tintColor = designTokens.primaryColor(),
            size = 40,
        )
    /**
     * No size is passed, so IconStyle's default size applies, unlike the 40 given for the primary
     * icon.
     */
    val secondaryIcon =
        IconStyle(
            iconDrawableRes = R.drawable.bnpl_dl_info_icon,
            tintColor = designTokens.secondaryColor(),
        )
}
