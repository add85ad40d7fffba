/*
 * Turns each address form field into a display item by building an input component for it, then
 * deriving a view style and a state from that one component through the two injected mappers.
 * Labels come from localized strings, and a marker is appended when the field reports itself
 * optional. Most fields get a text input from createTextComponent, while State and Country get a
 * labeled input from the factory. A phone field also carries a second, country input whose own
 * style and state travel with it in a Phone item.
 */
package address.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.garvatro.address.R
import com.garvatro.address.model.AddressFieldItem
import com.garvatro.components.interfaces.model.AddressField
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import component.state.InputComponentState
import factory.InputFieldFactory
import input.InputField
import layout.Padding
import localisation.ResourceProvider
import mapper.Mapper
import style.ViewStyle

/**
 * designTokens may be null and is passed unchanged to every component the factory builds,
 * including the extra country input for phones.
 */
class AddressFieldItemMapper(
    private val designTokens: DesignTokens?,

    private val viewStyleMapper: Mapper<InputField, ViewStyle>,

    internal val stateMapper: Mapper<InputField, InputComponentState>,

    private val resourceProvider: ResourceProvider
) : Mapper<AddressField, AddressFieldItem> {

    /**
     * The when is used as a value with no else branch, so it must cover every AddressField case,
     * and a new field type needs its own branch here before this compiles.
     */
    override fun map(input: AddressField): AddressFieldItem {
        val inputComponent = when (input) {
            is AddressField.AddressLine1 -> {
                createTextComponent(
                    "${resourceProvider.getString(R.string.address_line_1)}${optionalSuffix(input)}"
                )
            }

            is AddressField.AddressLine2 -> {
                createTextComponent(
                    "${resourceProvider.getString(R.string.address_line_2)}${optionalSuffix(input)}"
                )
            }

            is AddressField.City -> {
                createTextComponent(
                    "${resourceProvider.getString(R.string.city)}${optionalSuffix(input)}"
                )
            }

            is AddressField.Email -> {
                // Email changes only the keyboard type; the IME action stays at the default Next.
                createTextComponent(
                    "${resourceProvider.getString(R.string.email_address)}${optionalSuffix(input)}",
                    keyboardType = KeyboardType.Email
                )
            }

            is AddressField.FirstName -> {
                createTextComponent(
                    "${resourceProvider.getString(R.string.first_name)}${optionalSuffix(input)}"
                )
            }

            is AddressField.LastName -> {
                createTextComponent(
                    "${resourceProvider.getString(R.string.last_name)}${optionalSuffix(input)}"
                )
            }

            is AddressField.Phone -> {
                // Phone is the only text field given an explicit padding; the other text fields
                // pass null to the factory.
                createTextComponent(
                    "${resourceProvider.getString(R.string.phone_number)}${optionalSuffix(input)}",
                    keyboardType = KeyboardType.Phone,
                    padding = Padding(10, 4, 16, 2, 0)
                )
            }

            is AddressField.State -> {
                // State uses a labeled input instead of a text field, but its label still gets the
                // optional suffix.
                InputFieldFactory.createLabeledInput(
                    Padding(10, 16, 16, 2, 0),
                    "${resourceProvider.getString(R.string.state)}${optionalSuffix(input)}",
                    designTokens
                )
            }

            is AddressField.Zip -> {
                // Zip is the only field whose keyboard action is Done; every other text field
                // keeps Next.
                createTextComponent(
                    "${resourceProvider.getString(R.string.zip_code)}${optionalSuffix(input)}",
                    imeAction = ImeAction.Done
                )
            }

            is AddressField.Country -> {
                // The Country label never gets the optional suffix, even when the field reports
                // itself optional.
                InputFieldFactory.createLabeledInput(
                    Padding(10, 16, 16, 2, 0),
                    resourceProvider.getString(R.string.country),
                    designTokens
                )
            }
        }
        // Style and state are both derived from the same component, so they describe the input
        // that was just built.
        val viewStyle = viewStyleMapper.map(inputComponent)
        val state = stateMapper.map(inputComponent)
        // Phone and Country are checked before the general case; every other field passes its
        // style and state through unchanged.
        return if (input is AddressField.Phone) {
            // Country input shown alongside the phone number
            val labeledInputComponent = InputFieldFactory.createLabeledInput(
                Padding(10, 16, 0, 10, 0),
                resourceProvider.getString(R.string.country),
                designTokens
            )
            val viewStyleLabel = viewStyleMapper.map(labeledInputComponent)
            // Only the style for the country input loses its title and subtitle; stateLabel below
            // is taken from the unmodified component.
            val viewStyleCountry = viewStyleLabel.copy(
                inputStyle = viewStyleLabel.inputStyle.copy(title = null, subtitle = null)
            )
            val stateLabel = stateMapper.map(labeledInputComponent)
            // Arguments go in this order: the field, the phone style and state, then the country
            // style and state.
            AddressFieldItem.Phone(
                input,
                viewStyle,
                state,
                viewStyleCountry,
                stateLabel
            )
        } else if (input is AddressField.Country) {
            // Country keeps its state but drops title and subtitle from its input style, as the
            // phone's country input does.
            AddressFieldItem.Standard(
                input,
                viewStyle.copy(
                    inputStyle = viewStyle.inputStyle.copy(title = null, subtitle = null)
                ),
                state
            )
        } else {
            AddressFieldItem.Standard(
                input,
                viewStyle,
                state
            )
        }
    }

    /**
     * Returns a space followed by the localized optional word in parentheses, or an empty string,
     * so a required field's label is left exactly as the base string.
     */
    private fun optionalSuffix(field: AddressField): String {
        return if (field.isOptional()) {
            " (${resourceProvider.getString(R.string.optional)})"
        } else {
            ""
        }
    }

    /**
     * Defaults give a plain text keyboard, a Next action and no padding, which callers override
     * one at a time by name.
     */
    private fun createTextComponent(
        inputLabel: String,
        imeAction: ImeAction = ImeAction.Next,
        keyboardType: KeyboardType = KeyboardType.Text,
        padding: Padding? = null
    ): InputField {
        return InputFieldFactory.createInputField(
            inputLabel,
            designTokens,
            padding,
            KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            )
        )
    }
}
