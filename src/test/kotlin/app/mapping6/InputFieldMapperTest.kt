/*
 * InputFieldMapper builds a state from an InputField: an inputFieldState from the props mapper
 * plus the field's maxLength, and an errorState for the label under the field. The label takes
 * textLabel's text and shows only when that text is not blank or a textId is set.
 */
package app.mapping6

import component.state.InputFieldState
import mapper.Mapper
import model.InputField
import model.InputFieldProps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import style.LayoutSpec

/** An input component's style mapped to its state: the length limit and the label under it. */
class InputFieldMapperTest {

    /**
     * The props mapper returns an empty InputFieldState, so any maxLength seen afterwards was
     * written by InputFieldMapper itself.
     */
    private val mapper = InputFieldMapper(
        AddressMapper(),
        object : Mapper<InputFieldProps, InputFieldState> {
            override fun map(from: InputFieldProps) = InputFieldState()
        },
    )

    @Test
    fun theLimitGoesIntoTheFieldStateAndOnlyALabelWithContentShows() {
        val limited = mapper.map(InputField(textLabel = LayoutSpec(text = "Card number"), maxLength = 19))
        assertEquals(19, limited.inputFieldState.maxLength.value)
        assertEquals("Card number", limited.errorState.text.value)
        assertTrue(limited.errorState.isVisible.value)

        // Two spaces count as no content, so the label stays hidden.
        val open = mapper.map(InputField(textLabel = LayoutSpec(text = "  ")))
        assertNull(open.inputFieldState.maxLength.value)
        assertFalse(open.errorState.isVisible.value)
        // A textId alone, with no text, is enough to show the label.
        assertTrue(mapper.map(InputField(textLabel = LayoutSpec(textId = 7))).errorState.isVisible.value)
    }
}
