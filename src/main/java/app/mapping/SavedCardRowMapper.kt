/*
 * Turns a stored card instrument into a SavedCardRowItem for the saved-card list. The injected
 * availability function gives the row's status. The label mapper supplies the icons and text
 * styles. The two instrument-taking lambdas decide whether CVV is requested and what a row tap
 * does. No state is kept between calls, so each map call builds a new row from the instrument
 * alone.
 */
package app.mapping

import app.cardlabel.CardInstrumentStatus
import app.cardlabel.CardSchemeLabelMapper
import app.filter.FilterFunctionReference
import app.icons.IconStyle
import app.support.CardSchemes
import app.transform.Mapper
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.Utils
import storedcard.InstrumentSelectLambda

class SavedCardRowMapper(
    private val styles: CardSchemeLabelMapper,
    private val instrumentAvailability: FilterFunctionReference,
    val requiresCvv: InstrumentSelectLambda,
    private val cvvOverride: InstrumentSelectLambda,
) : Mapper {

    override fun map(from: Any?): SavedCardRowItem {
        // This cast is needed because the Mapper contract takes Any?, and a value of any other
        // type throws ClassCastException here.
        from as StoredCardInstrument
        return toRowItem(from)
    }

    fun toRowItem(from: StoredCardInstrument): SavedCardRowItem {
        // The availability function's result is cast, so anything but a CardInstrumentStatus
        // throws. Its details and enabled state drive the mask, the detail label and selection
        // below.
        val instrumentStatus = instrumentAvailability(from) as CardInstrumentStatus
        val isInstrumentDetailsVisible = instrumentStatus.details
        // A missing scheme leaves scheme null, which makes the icon below fall back to the
        // secondary icon.
        val scheme = from.scheme?.let { scheme -> CardSchemes.toCardScheme(scheme) }
        // A null reference becomes an empty row id rather than failing.
        val reference = from.instrumentReference.orEmpty()
        val bin = from.bin
        val icon = scheme?.imageId?.let { IconStyle(it) } ?: styles.secondaryIcon

        // A local scheme icon is only shown for MADA or JAYWAN cards whose local scheme differs from the main one.
        val schemeLocal =
            from.schemeLocal?.let { CardSchemes.toCardScheme(it) }?.let {
                if (it == CardScheme.MADA || it == CardScheme.JAYWAN) it else null
            }
        // For example, a VISA card with local scheme MADA gets MADA's image as a second icon. A
        // MADA card whose local scheme is also MADA gets none.
        val schemeLocalIcon =
            schemeLocal?.let { if (it == scheme) null else it }?.imageId?.let { IconStyle(it) }
        val imageStyle = SchemeImageStyle(icon, schemeLocalIcon)
        val isDefault = from.isDefault == true
        // The mask is hidden exactly when the status carries no details to show.
        val hideMask = isInstrumentDetailsVisible == null
        val enableSelection = instrumentStatus.isEnabled
        val maskTextStyle = styles.createInverseLabel()
        val instrumentDetailTextStyle = styles.createPrimaryLabel()
        val maskText = styles.createLabel(
            text = styles.localisedResProvider.getFormattedString(
                args = arrayOf(
                    from.last4.orEmpty()
                ),
                resourceId = R.string.mask
            ),
            color = Utils.primaryColor(styles.designTokens),
            font = Utils.subheadingFont(styles.designTokens).copy(fontWeight = FontWeight.SemiBold)
        )
        val selectedIconStyle = styles.selectedIcon
        val instrumentDetailText =
            styles.createSchemeLabel(isInstrumentDetailsVisible)
        // The lambda captures the status and the instrument. A tap calls the CVV override only if
        // the status reports the row selectable, and otherwise does nothing.
        val rowClickLambda = {
            if (instrumentStatus.isSelectable()) {
                cvvOverride(from)
            }
        }
        // requiresCvv returns an untyped value, and a non-Boolean result throws on this cast.
        val requestCVV = requiresCvv(from) as Boolean

        return SavedCardRowItem(
            id = reference,
            imageBin = bin,
            schemeIconStyle = imageStyle,
            paymentToggledByDefault = isDefault,
            hideMask = hideMask,
            enableSelection = enableSelection,
            maskTextStyle = maskTextStyle,
            instrumentDetailTextStyle = instrumentDetailTextStyle,
            maskText = maskText,
            selectedIconStyle = selectedIconStyle,
            instrumentDetailText = instrumentDetailText,
            rowClickLambda = rowClickLambda,
            shouldRequestCVV = requestCVV
        )
    }
}
