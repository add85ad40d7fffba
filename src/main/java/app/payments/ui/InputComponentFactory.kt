/*
 * Builds InputComponentState values for the text parts of an input component, each pairing a style
 * and a state that the two injected mappers produce from one LayoutSpec. Template specs and
 * ready-made states sit in lazy properties. The builder methods copy a template with the caller's
 * text, map it, and sometimes adjust the mapped Compose TextStyle afterwards. Cached states are
 * mapped once, on first read, and then reused, while each builder call returns a newly made state.
 * Nothing lazy is read during construction, so the order in which these properties are declared
 * does not matter.
 */
package app.payments.ui

import alignment.TextAlign
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign
import app.component.InputComponentState
import app.mapping6.AddressMapper as TextLabelStyleToStateMapper
import component.ComponentStyle
import component.state.TextLabelState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import mapper.Mapper
import style.LayoutSpec
import localisation.ResourceProvider

class InputComponentFactory(
    @JvmField val resourceProvider: ResourceProvider,
    private val inputComponentViewStyleMapper: Mapper<*, *>,
    private val inputComponentStateMapper: Mapper<*, *>,
    private val textLabelStyleToViewStyleMapper: Mapper<LayoutSpec, ComponentStyle>,
    private val textLabelStyleToStateMapper: TextLabelStyleToStateMapper,
    @JvmField val designTokens: DesignTokens?,
    private val enabled: Boolean,
) {

    /**
     * Copies the label template with only its text replaced, and passes a null text through to the
     * spec as it is. The style and the state come from two map calls on the same spec, so both
     * describe the same text.
     */
    fun buildTextLabel(text: String?): InputComponentState {
        val spec = labelSpec.copy(text = text)
        return InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(spec),
            state = textLabelStyleToStateMapper.map(spec),
        )
    }

    /**
     * Starts from the cached helperText instead of mapping a new spec, so the mappers run at most
     * once for this path. The text goes into a new mutableStateOf, with null turned into an empty
     * string, so the cached helperText keeps its own holder and edits to the returned text never
     * reach it.
     */
    fun buildStateWithStyle(text: String?): InputComponentState {
        val base = helperText
        val state = helperText.state.copy(text = mutableStateOf(text.orEmpty()))
        val style = helperText.style
        val textStyle = helperText.style.textStyle
        // Copies the text style, starting from an empty style when none is set.
        val centeredStyle = style.copy(
            textStyle = (
                textStyle ?: TextStyle()
            ).copy(textAlign = ComposeTextAlign.Center),
        )
        // Keeps every other field of the cached helper text and swaps in only the centred style
        // and the new state. For example, null text gives a state holding an empty string that is
        // drawn centred.
        return base.copy(style = centeredStyle, state = state)
    }

    /**
     * Works like buildTextLabel but copies the placeholder template, and the text here cannot be
     * null.
     */
    fun buildPlaceholder(text: String): InputComponentState {
        val spec = placeholderSpec.copy(text = text)
        return InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(spec),
            state = textLabelStyleToStateMapper.map(spec),
        )
    }

    /**
     * Changes the style in two layers: RIGHT alignment goes on the spec before mapping, and the
     * text decoration is cleared on the mapped Compose style afterwards. Any decoration the mapper
     * derives from the spec is therefore dropped, while the mapped alignment stays. The text is
     * fetched from resourceProvider on every call and is not cached.
     */
    fun buildEndLabel(): InputComponentState {
        val spec = endLabelSpec.copy(
            text = resourceProvider.getString(2131886710),
            textStyle = endLabelSpec.textStyle.copy(textAlign = TextAlign.RIGHT),
        )
        val style = textLabelStyleToViewStyleMapper.map(spec)
        val textStyle = style.textStyle
        // Copies the text style, starting from an empty style when none is set.
        val endStyle = style.copy(
            textStyle = (
                textStyle ?: TextStyle()
            ).copy(textDecoration = null),
        )
        // The state is mapped from the same copied spec, so it carries the resource text; only the
        // style was changed after mapping.
        return InputComponentState(
            style = endStyle,
            state = textLabelStyleToStateMapper.map(spec),
        )
    }

    /**
     * Maps the helper template directly, unlike buildStateWithStyle, so this result keeps whatever
     * alignment the mapper gives rather than centring it.
     */
    fun buildHelperText(text: String): InputComponentState {
        val spec = helperTextSpec.copy(text = text)
        return InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(spec),
            state = textLabelStyleToStateMapper.map(spec),
        )
    }

    /**
     * This has to be lazy because the spec it reads is declared further down: a plain initializer
     * would run before that spec's delegate exists and fail during construction. Kotlin's default
     * lazy runs the block once under a lock and then returns the cached result.
     */
    private val containerStyle by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(containerSpec),
            state = textLabelStyleToStateMapper.map(containerSpec),
        )
    }

    /**
     * Also mapped from containerSpec, like containerStyle, so the two start with equal content
     * even though they come from separate map calls.
     */
    private val containerState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(containerSpec),
            state = textLabelStyleToStateMapper.map(containerSpec),
        )
    }

    private val formStyle by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    private val formState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    /**
     * The disabled and read-only form properties below all map formSpec, the same spec as
     * formStyle and formState, so each starts with the same content.
     */
    private val disabledFormStyle by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    private val disabledFormState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    private val readOnlyFormStyle by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    private val readOnlyFormState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(formSpec),
            state = textLabelStyleToStateMapper.map(formSpec),
        )
    }

    /**
     * The counter style and state both map counterSpec.
     */
    private val counterStyle by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(counterSpec),
            state = textLabelStyleToStateMapper.map(counterSpec),
        )
    }

    private val counterState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(counterSpec),
            state = textLabelStyleToStateMapper.map(counterSpec),
        )
    }

    private val endLabel by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(endLabelSpec),
            state = textLabelStyleToStateMapper.map(endLabelSpec),
        )
    }

    private val startLabel by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(startLabelSpec),
            state = textLabelStyleToStateMapper.map(startLabelSpec),
        )
    }

    private val prefix by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(prefixSpec),
            state = textLabelStyleToStateMapper.map(prefixSpec),
        )
    }

    private val suffix by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(suffixSpec),
            state = textLabelStyleToStateMapper.map(suffixSpec),
        )
    }

    /**
     * Serves as the base in buildStateWithStyle, so the first call there is what triggers both map
     * calls on helperTextSpec.
     */
    private val helperText by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(helperTextSpec),
            state = textLabelStyleToStateMapper.map(helperTextSpec),
        )
    }

    private val placeholder by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(placeholderSpec),
            state = textLabelStyleToStateMapper.map(placeholderSpec),
        )
    }

    private val label by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(labelSpec),
            state = textLabelStyleToStateMapper.map(labelSpec),
        )
    }

    /**
     * Built from inputFieldSpec; no spec is named after value.
     */
    private val value by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(inputFieldSpec),
            state = textLabelStyleToStateMapper.map(inputFieldSpec),
        )
    }

    private val suggestion by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(suggestionSpec),
            state = textLabelStyleToStateMapper.map(suggestionSpec),
        )
    }

    /**
     * disabledState and readonlyState both map containerSpec, as containerStyle does.
     */
    private val disabledState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(containerSpec),
            state = textLabelStyleToStateMapper.map(containerSpec),
        )
    }

    private val readonlyState by lazy {
        InputComponentState(
            style = textLabelStyleToViewStyleMapper.map(containerSpec),
            state = textLabelStyleToStateMapper.map(containerSpec),
        )
    }

    /**
     * The builders only ever copy these templates, so calling a builder never changes the cached
     * spec instances.
     */
    private val containerSpec by lazy { LayoutSpec(text = "") }

    private val formSpec by lazy { LayoutSpec(text = "") }

    private val counterSpec by lazy { LayoutSpec(text = "") }

    /**
     * Read both by the cached endLabel and by buildEndLabel, which copies it with resource text
     * and right alignment.
     */
    private val endLabelSpec by lazy { LayoutSpec(text = "") }

    private val startLabelSpec by lazy { LayoutSpec(text = "") }

    private val prefixSpec by lazy { LayoutSpec(text = "") }

    private val suffixSpec by lazy { LayoutSpec(text = "") }

    private val helperTextSpec by lazy { LayoutSpec(text = "") }

    private val placeholderSpec by lazy { LayoutSpec(text = "") }

    /**
     * Shared by the cached label and by buildTextLabel.
     */
    private val labelSpec by lazy { LayoutSpec(text = "") }

    private val inputFieldSpec by lazy { LayoutSpec(text = "") }

    private val suggestionSpec by lazy { LayoutSpec(text = "") }

    /**
     * The mappers and the row specs under the names the button list
     * (ui/button/compose) reads them; like the specs above, each starts with empty text.
     */
    val textStyleMapper: Mapper<LayoutSpec, ComponentStyle> get() = textLabelStyleToViewStyleMapper

    /**
     * Returns the same mapper instance the builders use, so states that callers map themselves
     * match the ones built here.
     */
    val textLabelStateMapper: TextLabelStyleToStateMapper get() = textLabelStyleToStateMapper

    /**
     * These two public templates are made on first read and then shared, so callers should copy
     * them rather than expect a new spec on each read.
     */
    val subtitleStyle by lazy { LayoutSpec(text = "") }

    val bodyStyle by lazy { LayoutSpec(text = "") }
}
