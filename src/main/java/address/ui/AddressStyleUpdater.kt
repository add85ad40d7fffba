/*
 * Builds a one-line, comma-separated summary of the current contact's address and phone. It then
 * derives label and input field styling from the design tokens and the layout direction, and
 * publishes a new label and input pair into bindingsState. Each call to update reads contactState,
 * config and styleUtils at that moment. The resulting FieldBindings replaces the previous value
 * instead of changing it in place.
 */
package address.ui

import address.style.AddressStyleUtils
import app.support.WalletComposablesKt2
import app.dispatch.MutableState
import app.mapping.Mapper
import component.style.ViewStyleDefaults
import com.garvatro.address.utils.Utils
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.interfaces.model.contact.ContactData
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.ui.utils.extensions.Utils as UiUtils
import component.binding.FieldBindings
import component.label.LabelState
import component.state.InputFieldState
import androidx.compose.ui.unit.LayoutDirection

class AddressStyleUpdater(
    val contactState: MutableState<ContactData?>,
    val config: AddressComponentConfig,
    val styleUtils: AddressStyleUtils,
    val layoutDirection: LayoutDirection,
    val labelMapper: Mapper,
    val inputMapper: Mapper,
    val bindingsState: MutableState<FieldBindings?>,
    ) {


    suspend fun update() {
        // A null contact yields an empty string. Otherwise blank address fields are dropped, as is
        // a phone with a blank number, while the country display name is always included. Parts
        // are joined in the order line1, line2, city, state, zip, country, phone. Example: line1
        // "1 Main St", city "Springfield", phone code "1" and number "555" give "1 Main St,
        // Springfield", then the country name, then "+1 555".
        val addressString = contactState.value?.let { contact ->
            buildString {
                val parts = buildList {
                    contact.address.addressLine1?.takeIf { it.isNotBlank() }?.let(::add)
                    contact.address.addressLine2?.takeIf { it.isNotBlank() }?.let(::add)
                    contact.address.city?.takeIf { it.isNotBlank() }?.let(::add)
                    contact.address.state?.takeIf { it.isNotBlank() }?.let(::add)
                    contact.address.zip?.takeIf { it.isNotBlank() }?.let(::add)
                    add(contact.address.country.displayName())
                    contact.phone?.takeIf { it.number.isNotBlank() }?.let {
                        // The plus sign, code and a space are prefixed only when the dialing code
                        // is non-blank; otherwise the bare number is used.
                        add(if (it.country.dialingCode.isNotBlank()) "+${it.country.dialingCode} ${it.number}" else it.number)
                    }
                }
                append(parts.joinToString(separator = ", "))
            }
        }.orEmpty()

        // Because the country is always appended for a non-null contact, this is true when the
        // contact is null, or when the country name is the only part and is empty. It picks the
        // label text together with the standalone flag.
        val isEmpty = addressString.length == 0
        val standalone = config.isStandalone
        val labelText = Utils.getLabelText(styleUtils.labelRes, standalone, isEmpty)
        val tokens = styleUtils.designTokens
        val radius = tokens?.borderFormRadius
        val colorTokens = tokens?.colorTokens
        val labelFont = tokens?.fonts?.get(FontName.Label)
        val inputFont = tokens?.fonts?.get(FontName.Input)
        val style = ViewStyleDefaults.inputFieldStyle(null, labelText, null, radius, colorTokens, inputFont, labelFont)
        val icon = ViewStyleDefaults.iconStyle(null, null)
        val primaryColor = tokens?.colorTokens?.colorPrimary
        // Mirrors the icon horizontally for right-to-left layouts
        val mirror = when (layoutDirection) {
            LayoutDirection.Ltr -> WalletComposablesKt2.mirrorModifier(1.0f)
            LayoutDirection.Rtl -> WalletComposablesKt2.mirrorModifier(-1.0f)
        }
        val trailingIcon = icon.copy(
            2131230961,
            primaryColor,
            modifier = androidx.compose.foundation.layout.d_2.d(mirror, 12)
        )
        val styled = style.copy(
            borderStyle = with(UiUtils) { tokens.toInputFieldBorderStyle() },
            trailingIcon = trailingIcon
        )
        // Label and input states come from the same styled value, so they share label text, fonts,
        // colors, border and trailing icon. Either cast throws if a mapper returns another type.
        val labelState = labelMapper.map(styled) as LabelState
        val inputState = inputMapper.map(styled) as InputFieldState
        val bindings = FieldBindings(inputState, labelState)
        // The text is filled in before the bindings are published, so anything reading
        // bindingsState gets an input state that already holds the address.
        inputState.text.value = addressString
        bindingsState.value = bindings
    }

}
