/*
 * Builds and starts the field view models of a card entry form for an Android `ViewModelProvider`.
 * `create` first injects the factory so `subComponentProvider` is set, then reads the shared
 * dependencies from the sub component. It picks one branch by the requested class and builds that
 * field's style from the design tokens, using fixed fallbacks where tokens are missing. It then
 * starts the new view model once in its own scope and returns it cast to the requested type.
 */
package app.viewmodel3

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cardcvv.CardCvvViewModel
import app.card.input.CardInputViewModel
import app.cardform.number.CardNumberViewModel
import cardstyle.CardNumberStyle
import cardstyle.SchemeSheetStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.Utils
import app.events7.SubComponentProvider
import app.mapping6.AddressMapper
import app.mapping6.PaymentResultMapper
import fieldstyle.ContainerStyle
import fieldstyle.IconStyle
import fieldstyle.InputField
import style.LayoutSpec
import fieldstyle.TextStyle
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import inject.CardInjector
import inject.Injectable
import injector.CardComponentInjector
import keyboard.KeyboardOptions
import kotlinx.coroutines.launch
import layout.Padding
import address.ui.MapperFactory
import app.mapping.ModelMapper
import payment.input.PaymentInputField
import app.results.BottomSheetRenderingBuilder
import ui.styles.UiStyles
import textinput.ForwardingGuard
import tokenization.TokenizationRepository

/**
 * Plain `ViewModelProvider.Factory` built around a `CardInjector`, which it uses to inject itself
 * on every `create` call; the cast in `create` requires that injector to be a
 * `CardComponentInjector`.
 */
class InjectingViewModelFactory(private val injector: CardInjector) : ViewModelProvider.Factory,
    Injectable {

    /**
     * Filled in by `inject(this)` at the top of `create`; reading it before that call throws
     * `UninitializedPropertyAccessException`, so the injection must stay the first step.
     */
    lateinit var subComponentProvider: SubComponentProvider

    /**
     * Returns a new view model for one of four supported classes and throws for any other, so the
     * `when` below is the full list of what this factory can build.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        (injector as CardComponentInjector).inject(this)

        // Dependencies that are providers (validator, resource provider, form state) are only
        // resolved with `get()` inside the branches that use them, so the `PaymentInputField`
        // branch never asks for a validator.
        val component = subComponentProvider.get().component
        val validatorProvider = component.validator
        val actionDispatcher = component.actionDispatcher
        val resourceProviderProvider = component.resourceProvider
        val designTokens = component.designTokens
        val cardFormStateProvider = component.cardFormState
        val tokenizationRepository = component.tokenizationRepository

        // Each branch ends with a constructor call whose result is the branch value; the common
        // type `FieldViewModel` gives the start logic below one type to work with.
        val viewModel: FieldViewModel = when (modelClass) {
            CardNumberViewModel::class.java -> {
                // The style and input field mappers are built the same way in all four branches,
                // each time from new mapper instances, so no mapper object is shared between view
                // models.
                val styleMapper = TokenizationRepository.styleMapper(
                    ModelMapper(5),
                    MapperFactory.cardMapping(tokenizationRepository, ModelMapper(5)),
                    ModelMapper(4),
                )
                val inputFieldMapper = TokenizationRepository.inputFieldMapper(
                    AddressMapper(),
                    MapperFactory.fieldMapping(tokenizationRepository, PaymentResultMapper()),
                )
                val numberModelMapper = ModelMapper(5)
                val addressMapper = AddressMapper()
                val lengthModelMapper = ModelMapper(4)
                val validator = validatorProvider.get()
                val cardFormState = cardFormStateProvider.get()
                val resourceProvider = resourceProviderProvider.get()
                // Used as both width and height of the scheme sheet icon further down.
                val iconSize = 14
                val label = resourceProvider.string(2131886635)
                // Every token read uses safe calls, so with no design tokens these values are null
                // and are passed on as null to `UiStyles.inputFieldStyle`.
                val borderRadius = designTokens?.borderFormRadius
                val colorTokens = designTokens?.colorTokens
                val labelFont = designTokens?.fonts?.get(FontName.Label)
                val inputFont = designTokens?.fonts?.get(FontName.Input)
                // The first and third arguments are null here: the card number field gets a label
                // but no hint through this style.
                val inputFieldStyle = UiStyles.inputFieldStyle(
                    null,
                    label,
                    null,
                    borderRadius,
                    colorTokens,
                    inputFont,
                    labelFont,
                )
                // Falls back to the default error colour when no design tokens are set
                val errorColor = designTokens?.colorTokens?.colorError ?: 4289538110L
                // Error text is size 12 in the default font family; its colour is the token error
                // colour, or the constant above when tokens are absent.
                val errorText = LayoutSpec(
                    textStyle = TextStyle(12, DefaultFonts.fontFamily, color = errorColor),
                )
                // Takes the largest entry of the unknown scheme's allowed lengths, so the field
                // accepts the longest number any length rule allows; `maxOf` throws
                // `NoSuchElementException` if that collection is empty.
                val maxLength = CardScheme.UNKNOWN.lengths.maxOf { it }
                val keyboardOptions = KeyboardOptions(keyboardType = 3, imeAction = 6)
                val inputField = InputField(inputFieldStyle, errorText, maxLength, keyboardOptions)
                // Same resource id as `sheetTitle` below, so the hint under the field and the
                // scheme sheet title show the same text.
                val hint = resourceProvider.string(2131886722)
                val hintFont = Utils.footnoteFont(designTokens)
                val hintText = UiStyles.text(hint, Utils.secondaryColor(designTokens), hintFont)
                val containerStyle = UiStyles.containerStyle()
                // The scheme icon gets only a drawable and tint, while `sheetIcon` below also gets
                // an explicit size.
                val schemeIcon = IconStyle(2131230939, Utils.secondaryColor(designTokens))
                val sheetTitle = resourceProvider.string(2131886722)
                val sheetTitleFont = Utils.subheadingFont(designTokens)
                val sheetTitleText = UiStyles.text(sheetTitle, Utils.primaryColor(designTokens), sheetTitleFont)
                val sheetSubtitle = resourceProvider.string(2131886721)
                val sheetSubtitleFont = Utils.footnoteFont(designTokens)
                val sheetSubtitleText =
                    UiStyles.text(sheetSubtitle, Utils.secondaryColor(designTokens), sheetSubtitleFont)
                val primaryColor = Utils.primaryColor(designTokens)
                val sheetIcon = IconStyle(2131230933, primaryColor, iconSize, iconSize)
                // Falls back to the constant when the tokens, their colour tokens or the
                // background colour itself are null.
                val backgroundColor = designTokens?.colorTokens?.colorBackground ?: 4294967295L
                val cardNumberStyle = CardNumberStyle(
                    inputField,
                    hintText,
                    schemeIcon,
                    containerStyle,
                    SchemeSheetStyle(sheetTitleText, sheetSubtitleText, sheetIcon, backgroundColor),
                )
                // The bottom sheet builder gets its own `get()` calls for form state and resource
                // provider, not the locals resolved above.
                CardNumberViewModel(
                    styleMapper,
                    inputFieldMapper,
                    numberModelMapper,
                    addressMapper,
                    lengthModelMapper,
                    validator,
                    cardFormState,
                    cardNumberStyle,
                    resourceProviderProvider.get(),
                    component.cardMetaDataRepository.get(),
                    component.configProvider.get(),
                    component.designTokens,
                    component.eventCallback,
                    actionDispatcher,
                    component.locale,
                    BottomSheetRenderingBuilder(
                        component.renderingConfig,
                        cardFormStateProvider.get(),
                        resourceProviderProvider.get(),
                    ),
                )
            }
            // The CVV field differs from the card number field mainly in its trailing security
            // icon, its length limit, its keyboard action and its explicit padding.
            CardCvvViewModel::class.java -> {
                val styleMapper = TokenizationRepository.styleMapper(
                    ModelMapper(5),
                    MapperFactory.cardMapping(tokenizationRepository, ModelMapper(5)),
                    ModelMapper(4),
                )
                val inputFieldMapper = TokenizationRepository.inputFieldMapper(
                    AddressMapper(),
                    MapperFactory.fieldMapping(tokenizationRepository, PaymentResultMapper()),
                )
                val validator = validatorProvider.get()
                val cardFormState = cardFormStateProvider.get()
                val resourceProvider = resourceProviderProvider.get()
                val label = resourceProvider.string(2131886639)
                val borderRadius = designTokens?.borderFormRadius
                val colorTokens = designTokens?.colorTokens
                val labelFont = designTokens?.fonts?.get(FontName.Label)
                val inputFont = designTokens?.fonts?.get(FontName.Input)
                val baseStyle = UiStyles.inputFieldStyle(
                    null,
                    label,
                    null,
                    borderRadius,
                    colorTokens,
                    inputFont,
                    labelFont,
                )
                // Starts from the default icon style and only replaces drawable and tint; with no
                // design tokens the tint is null.
                val defaultIcon = UiStyles.iconStyle(null, null)
                // `copy` keeps every other property of the base style and replaces only the
                // trailing icon.
                val inputFieldStyle = baseStyle.copy(
                    trailingIconStyle = defaultIcon.copy(
                        drawable = R.drawable.ui_kit_icon_security,
                        tint = designTokens?.colorTokens?.colorPrimary,
                    ),
                )
                val errorColor = designTokens?.colorTokens?.colorError ?: 4289538110L
                val errorText = LayoutSpec(
                    textStyle = TextStyle(12, DefaultFonts.fontFamily, color = errorColor),
                )
                // Uses the largest allowed CVV length of the unknown scheme as the limit, so any
                // scheme's CVV fits.
                val maxLength = CardScheme.UNKNOWN.cvvLength.maxOf { it }
                // The only field built here with action 7; the card number and expiry fields use
                // 6.
                val keyboardOptions = KeyboardOptions(keyboardType = 3, imeAction = 7)
                // Explicit padding replaces the `UiStyles.containerStyle()` default that the other
                // fields use.
                val containerStyle = ContainerStyle(Padding(0, 16, 0, 11, 0))
                val inputField = InputField(
                    inputFieldStyle,
                    errorText,
                    maxLength,
                    keyboardOptions,
                    containerStyle = containerStyle,
                )
                CardCvvViewModel(
                    styleMapper,
                    inputFieldMapper,
                    validator,
                    cardFormState,
                    inputField,
                    resourceProviderProvider.get(),
                    actionDispatcher,
                )
            }
            // Builds the expiry date field, the only one that passes a text transformation and a
            // hint.
            CardInputViewModel::class.java -> {
                val styleMapper = TokenizationRepository.styleMapper(
                    ModelMapper(5),
                    MapperFactory.cardMapping(tokenizationRepository, ModelMapper(5)),
                    ModelMapper(4),
                )
                val inputFieldMapper = TokenizationRepository.inputFieldMapper(
                    AddressMapper(),
                    MapperFactory.fieldMapping(tokenizationRepository, PaymentResultMapper()),
                )
                val validator = validatorProvider.get()
                val cardFormState = cardFormStateProvider.get()
                val resourceProvider = resourceProviderProvider.get()
                val locale = component.locale
                val label = resourceProvider.string(R.string.ui_kit_enter_card_expiry_date)
                // The hint joins the month and year strings with a slash; if they were "A" and "B"
                // the hint would be "A/B".
                val hint = resourceProvider.string(R.string.ui_kit_month) + "/" +
                        resourceProvider.string(R.string.ui_kit_year)
                val borderRadius = designTokens?.borderFormRadius
                val colorTokens = designTokens?.colorTokens
                val labelFont = designTokens?.fonts?.get(FontName.Label)
                val inputFont = designTokens?.fonts?.get(FontName.Input)
                val inputFieldStyle = UiStyles.inputFieldStyle(
                    hint,
                    label,
                    null,
                    borderRadius,
                    colorTokens,
                    inputFont,
                    labelFont,
                )
                val errorColor = designTokens?.colorTokens?.colorError ?: 4289538110L
                val errorText = LayoutSpec(
                    textStyle = TextStyle(12, DefaultFonts.fontFamily, color = errorColor),
                )
                // A fixed limit of 4 characters, unlike the other fields, which derive their limit
                // from scheme data or a constant range.
                val maxLength = 4
                val keyboardOptions = KeyboardOptions(keyboardType = 3, imeAction = 6)
                // 1 is the right-to-left layout direction
                val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == 1
                // The text direction is read once from `component.locale` here, so this field
                // keeps the direction it had when it was created.
                val transformation = ForwardingGuard(isRtl, 5)
                val containerStyle = UiStyles.containerStyle()
                // The transformation is passed as the fifth positional argument, ahead of the
                // container style.
                val inputField = InputField(
                    inputFieldStyle,
                    errorText,
                    maxLength,
                    keyboardOptions,
                    transformation,
                    containerStyle,
                )
                CardInputViewModel(
                    styleMapper,
                    inputFieldMapper,
                    validator,
                    cardFormState,
                    inputField,
                    resourceProviderProvider.get(),
                    actionDispatcher,
                )
            }
            // The one branch that uses no validator and no transformation; its constructor takes
            // the resource provider before the form state.
            PaymentInputField::class.java -> {
                val styleMapper = TokenizationRepository.styleMapper(
                    ModelMapper(5),
                    MapperFactory.cardMapping(tokenizationRepository, ModelMapper(5)),
                    ModelMapper(4),
                )
                val inputFieldMapper = TokenizationRepository.inputFieldMapper(
                    AddressMapper(),
                    MapperFactory.fieldMapping(tokenizationRepository, PaymentResultMapper()),
                )
                val cardFormState = cardFormStateProvider.get()
                val resourceProvider = resourceProviderProvider.get()
                // Evaluates to 255, since 255 already lies in the range 1 to 255.
                val maxLength = 255.coerceIn(1, 255)
                val label = resourceProvider.string(2131886634)
                val borderRadius = designTokens?.borderFormRadius
                val colorTokens = designTokens?.colorTokens
                val labelFont = designTokens?.fonts?.get(FontName.Label)
                val inputFont = designTokens?.fonts?.get(FontName.Input)
                val inputFieldStyle = UiStyles.inputFieldStyle(
                    null,
                    label,
                    null,
                    borderRadius,
                    colorTokens,
                    inputFont,
                    labelFont,
                )
                val errorColor = designTokens?.colorTokens?.colorError ?: 4289538110L
                val errorText = LayoutSpec(
                    textStyle = TextStyle(12, DefaultFonts.fontFamily, color = errorColor),
                )
                // Only the action is set, so the keyboard type keeps the `KeyboardOptions`
                // default.
                val keyboardOptions = KeyboardOptions(imeAction = 6)
                val containerStyle = UiStyles.containerStyle()
                val inputField = InputField(
                    inputFieldStyle,
                    errorText,
                    maxLength,
                    keyboardOptions,
                    containerStyle = containerStyle,
                )
                PaymentInputField(
                    styleMapper,
                    inputFieldMapper,
                    resourceProviderProvider.get(),
                    cardFormState,
                    actionDispatcher,
                    inputField,
                )
            }
            else -> {
                // Any class outside the four branches fails here, before the start logic below
                // runs, and the message names the class.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
        // Each view model is started only once
        if (viewModel.started.compareAndSet(false, true)) {
            // `compareAndSet` lets only the caller that flips the flag from false to true launch
            // `start`. The coroutine runs in `viewModelScope`, so `create` returns without waiting
            // for it and the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.start() }
        }
        // `cast` checks the instance against the requested class; each branch builds exactly the
        // class it matched, so the check passes for every supported class.
        return modelClass.cast(viewModel)
    }
}
