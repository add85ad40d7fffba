/*
 * Builds, on each call to get(), either a new CardTokenizer or a new CheckoutKMPRememberMe
 * component, chosen by the mode that the public constructor used has fixed. The ten slots are
 * shared between both modes but hold different things in each, and get() casts every slot to the
 * type its mode expects. The constructor that filled the slots therefore decides how get() reads
 * them. In remember-me mode, get() picks a translations object for the locale and filters override
 * strings through toTranslationPairs. It also turns optional design tokens into a theme, maps the
 * environment and packs everything into one RememberMeConfig.
 */
package app.conversation

import app.actions.LambdaDispatcher
import app.flow.ClickHandler
import app.api.ApiClient
import accountcreation.BoundLambda
import app.checkout.error.LogDetails
import app.checkout.error.Logger2
import app.checkout.mapping.ResultMapper
import app.conversation2.DefaultProviders
import app.di5.InstanceFactory
import app.di5.Provider
import app.payments.ui.MapperProvider
import app.payment.state.PaymentStateManager
import app.payments.ui.ServiceProvider
import app.rememberme.di.RememberMeModule
import app.support.ComposeUtils
import app.tokenization.di.TokenizationModule
import card.tokenize.flow.CardTokenizer
import rememberme.config.RememberMeConfig
import rememberme.config.EnvironmentType
import rememberme.config.TranslationKey
import rememberme.config.ArTranslations
import rememberme.config.DaTranslations
import rememberme.config.DeTranslations
import rememberme.config.ElTranslations
import rememberme.config.EnTranslations
import rememberme.config.EsTranslations
import rememberme.config.FiTranslations
import rememberme.config.FilTranslations
import rememberme.config.FrTranslations
import rememberme.config.HiTranslations
import rememberme.config.IdTranslations
import rememberme.config.ItTranslations
import rememberme.config.JaTranslations
import rememberme.config.MsTranslations
import rememberme.config.NbTranslations
import rememberme.config.NlTranslations
import rememberme.config.PtTranslations
import rememberme.config.SvTranslations
import rememberme.config.ThTranslations
import rememberme.config.ViTranslations
import rememberme.config.ZhTranslations
import rememberme.config.ZhHkTranslations
import rememberme.config.ZhTwTranslations
import rememberme.config.Customised
import rememberme.logging.RememberMeLogger
import ui.draw.ColorScheme
import ui.draw.CustomTheme
import ui.draw.FontSet
import ui.draw.RadiusTokens
import wallet.ui.RememberMeComponentConfig
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe

/**
 * Provides either the card tokenizer (mode 0) or the remember-me component (mode 1),
 * depending on which constructor created it.
 */
class RememberMeProvider private constructor(
    @JvmField val mode: Int,
    @JvmField val details: InstanceFactory<*>,
    @JvmField val logger: InstanceFactory<*>,
    @JvmField val onResult: InstanceFactory<*>,
    @JvmField val mapper: InstanceFactory<*>,
    @JvmField val publicKey: InstanceFactory<*>,
    @JvmField val apiClient: Provider,
    @JvmField val rememberMeLogger: Provider,
    @JvmField val stateSource: Provider,
    @JvmField val clickHandler: Provider,
) : Provider {

    /**
     * Remember-me constructor, mode 1. Its parameter order differs from the primary constructor:
     * stateSource is fourth here but ninth there, so callers must follow this list. get() later
     * casts stateSource back to ServiceProvider and clickHandler back to InstanceFactory, matching
     * the types accepted here.
     */
    constructor(
        module: RememberMeModule,
        details: InstanceFactory<*>,
        logger: InstanceFactory<*>,
        stateSource: ServiceProvider,
        onResult: InstanceFactory<*>,
        mapper: InstanceFactory<*>,
        publicKey: InstanceFactory<*>,
        apiClient: Provider,
        rememberMeLogger: Provider,
        clickHandler: InstanceFactory<*>,
    ) : this(1, details, logger, onResult, mapper, publicKey, apiClient, rememberMeLogger, stateSource, clickHandler)

    /**
     * Tokenization constructor, mode 0. clickHandler must be a MapperProvider because get() casts
     * it back to MapperProvider to obtain the ResultMapper; the other slots hold LogDetails, two
     * ApiClient providers, Logger2, callbacks and the state manager.
     */
    constructor(
        module: TokenizationModule,
        details: InstanceFactory<*>,
        apiClient: Provider,
        rememberMeLogger: Provider,
        logger: InstanceFactory<*>,
        onResult: InstanceFactory<*>,
        mapper: InstanceFactory<*>,
        publicKey: InstanceFactory<*>,
        clickHandler: MapperProvider,
        stateSource: Provider,
    ) : this(0, details, logger, onResult, mapper, publicKey, apiClient, rememberMeLogger, stateSource, clickHandler)

    /**
     * Mode 0 takes the tokenizer branch and any other value falls to else, so only 0 and 1 are
     * ever set by the constructors. Every slot is read with a hard cast, and a slot holding the
     * wrong type fails with ClassCastException at call time rather than at construction.
     */
    override fun get(): Any {
        return when(mode){
            0 -> {
                val logDetails = details.instance as LogDetails
                val apiClientImpl = apiClient.get() as ApiClient
                // Both Provider slots must yield ApiClient instances; the one from the
                // rememberMeLogger slot is passed as CardTokenizer's second client.
                val cagApiClient = rememberMeLogger.get() as ApiClient
                val logger = this.logger.instance as Logger2
                // onResult must be non-null, while the mapper and publicKey slots are cast as
                // nullable, so a null instance there passes through to CardTokenizer as a null
                // callback.
                val onResult = this.onResult.instance as Function2<*, *, *>
                val callback = this.mapper.instance as Function1<*, *>?
                val resultCallback = this.publicKey.instance as Function2<*, *, *>?
                val mapper = (this.clickHandler as MapperProvider).get() as ResultMapper
                val paymentStateManager = stateSource.get() as PaymentStateManager
                // Arguments are positional, so their order must match CardTokenizer's constructor:
                // the two clients, onResult, logger, details, the two optional callbacks, mapper
                // and state manager.
                CardTokenizer(
                    apiClientImpl,
                    cagApiClient,
                    onResult,
                    logger,
                    logDetails,
                    callback,
                    resultCallback,
                    mapper,
                    paymentStateManager,
                )
            }
            else -> {
                // In this branch the same slots mean other things: details holds an optional
                // override map, logger a Locale, onResult an Environment, mapper optional
                // DesignTokens, publicKey a String, apiClient a repository, rememberMeLogger the
                // component logger and clickHandler an optional component config. The map cast is
                // unchecked, so its key and value types are not verified at runtime.
                @Suppress("UNCHECKED_CAST")
                val translationMap = details.instance as Map<ComponentTranslationKey, String>?
                val locale = logger.instance as Locale
                // The ClickHandler from stateSource is mutated here: its navigator is replaced
                // with a new DefaultProviders on every get() call before the component is built.
                val handler = (stateSource as ServiceProvider).get() as ClickHandler
                val environment = onResult.instance as Environment
                val designTokens = mapper.instance as DesignTokens?
                val publicKeyValue = publicKey.instance as String
                val repository = apiClient.get() as PrimitiveStateFlowRepository
                val componentLogger = rememberMeLogger.get() as RememberMeLogger
                val componentConfig = (clickHandler as InstanceFactory<*>).instance as RememberMeComponentConfig?

                handler.navigator = DefaultProviders(22)

                // A null map gives null overrides. A map holding only unknown keys gives an empty
                // map, not null. toMap cannot lose entries, because the source keys are unique and
                // each known key maps to a different TranslationKey.
                val overrides = translationMap?.toTranslationPairs()?.toMap()

                // The when has no else, so it must cover every Locale case; adding a Locale value
                // without a branch here stops compilation. Customised passes its own locale value
                // through instead of picking a fixed translations object.
                val translation = when (locale) {
                    Locale.Ar -> ArTranslations
                    Locale.De -> DeTranslations
                    Locale.El -> ElTranslations
                    Locale.En -> EnTranslations
                    Locale.Es -> EsTranslations
                    Locale.Fil -> FilTranslations
                    Locale.Fi -> FiTranslations
                    Locale.Fr -> FrTranslations
                    Locale.Hi -> HiTranslations
                    Locale.Id -> IdTranslations
                    Locale.It -> ItTranslations
                    Locale.Ja -> JaTranslations
                    Locale.Ms -> MsTranslations
                    Locale.Nl -> NlTranslations
                    Locale.Nb -> NbTranslations
                    Locale.Pt -> PtTranslations
                    Locale.Sv -> SvTranslations
                    Locale.Th -> ThTranslations
                    Locale.Zh -> ZhTranslations
                    Locale.ZhHk -> ZhHkTranslations
                    Locale.ZhTw -> ZhTwTranslations
                    Locale.Da -> DaTranslations
                    Locale.Vi -> ViTranslations
                    is Locale.Customised -> Customised(locale.locale)
                }

                // With no design tokens, theme stays null and goes into the config as null.
                val theme = designTokens?.let {
                    val colorTokens = it.colorTokens
                    // Button and form radii are converted the same way, and the RadiusTokens
                    // arguments are positional: bottomStart, bottomEnd, topStart, topEnd. Swapping
                    // them would move corners without any error.
                    val radiusButton = it.borderButtonRadius.run {
                        RadiusTokens(bottomStart, bottomEnd, topStart, topEnd)
                    }
                    val radiusForm = it.borderFormRadius.run {
                        RadiusTokens(bottomStart, bottomEnd, topStart, topEnd)
                    }
                    // Each font falls back to its DefaultFonts constant when the map lacks that
                    // FontName. For example, tokens with only Heading set yield the custom heading
                    // plus five default fonts, all converted by ComposeUtils.toFontSpec.
                    val fonts = it.fonts
                    // Each of the thirteen colour tokens is copied by name into ColorScheme; the
                    // tokens are not converted or validated here.
                    CustomTheme(
                        colorScheme = ColorScheme(
                            colorDisabled = colorTokens.colorDisabled,
                            colorError = colorTokens.colorError,
                            colorInverse = colorTokens.colorInverse,
                            colorAction = colorTokens.colorAction,
                            colorSuccess = colorTokens.colorSuccess,
                            colorPrimary = colorTokens.colorPrimary,
                            colorSecondary = colorTokens.colorSecondary,
                            colorFormBorder = colorTokens.colorFormBorder,
                            colorBorder = colorTokens.colorBorder,
                            colorOutline = colorTokens.colorOutline,
                            colorFormBackground = colorTokens.colorFormBackground,
                            colorBackground = colorTokens.colorBackground,
                            colorScrolledContainer = colorTokens.colorScrolledContainer,
                        ),
                        fontSet = FontSet(
                            heading = ComposeUtils.toFontSpec(fonts.get(FontName.Heading) ?: DefaultFonts.HEADING),
                            subheading = ComposeUtils.toFontSpec(fonts.get(FontName.Subheading) ?: DefaultFonts.SUBHEADING),
                            footnote = ComposeUtils.toFontSpec(fonts.get(FontName.Footnote) ?: DefaultFonts.FOOTNOTE),
                            button = ComposeUtils.toFontSpec(fonts.get(FontName.Button) ?: DefaultFonts.BUTTON),
                            input = ComposeUtils.toFontSpec(fonts.get(FontName.Input) ?: DefaultFonts.INPUT),
                            label = ComposeUtils.toFontSpec(fonts.get(FontName.Label) ?: DefaultFonts.LABEL),
                        ),
                        radiusForm = radiusForm,
                        radiusButton = radiusButton,
                    )
                }

                // Both Environment values are covered and SANDBOX maps straight across, while
                // PRODUCTION becomes PROD. A new Environment value would need a branch before this
                // compiles.
                val environmentType = when (environment) {
                    Environment.SANDBOX -> EnvironmentType.SANDBOX
                    Environment.PRODUCTION -> EnvironmentType.PROD
                }

                // A missing component config turns the component off rather than on.
                val enabled = componentConfig?.enabled ?: false
                val dispatcher = LambdaDispatcher(5)
                // The repository is bound into a BoundLambda, and RememberMeConfig receives that
                // wrapper, not the repository itself.
                val repositoryLambda = BoundLambda(25, repository)

                // RememberMeConfig takes its values positionally in this order: environment,
                // dispatcher, public key, repository wrapper, theme, translations, overrides,
                // logger, enabled flag.
                CheckoutKMPRememberMe(
                    RememberMeConfig(
                        environmentType,
                        dispatcher,
                        publicKeyValue,
                        repositoryLambda,
                        theme,
                        translation,
                        overrides,
                        componentLogger,
                        enabled,
                    )
                )
            }
        }
    }
}

// Overrides


internal typealias OverriddenTranslationList = List<Pair<TranslationKey, String>>


// Keeps only the keys the remember-me component knows about.
internal fun Map<ComponentTranslationKey, String>.toTranslationPairs(): OverriddenTranslationList {
    // mapNotNull drops every entry whose key maps to null and keeps the others in the map's
    // iteration order. For example, OTP_CODE to "Code" plus one unlisted key gives the single pair
    // TranslationKey.OTP_CODE to "Code", and an empty map gives an empty list.
    return mapNotNull {
        // Each listed key maps to the same-named TranslationKey. Any ComponentTranslationKey not
        // listed reaches else and is dropped silently, so a new override key takes effect only
        // once it has a branch here.
        val key = when (it.key) {
            ComponentTranslationKey.REMEMBER_ME_USE_SAVED_DETAILS -> TranslationKey.REMEMBER_ME_USE_SAVED_DETAILS
            ComponentTranslationKey.REMEMBER_ME_MODAL_CTA -> TranslationKey.REMEMBER_ME_MODAL_CTA
            ComponentTranslationKey.OTP_CODE -> TranslationKey.OTP_CODE
            ComponentTranslationKey.OTP_RESEND_COUNTDOWN -> TranslationKey.OTP_RESEND_COUNTDOWN
            ComponentTranslationKey.OTP_RESEND_DESCRIPTION -> TranslationKey.OTP_RESEND_DESCRIPTION
            ComponentTranslationKey.OTP_RESEND_CTA -> TranslationKey.OTP_RESEND_CTA
            ComponentTranslationKey.OTP_MAX_RETRIES -> TranslationKey.OTP_MAX_RETRIES
            ComponentTranslationKey.OTP_MAX_RESENDS -> TranslationKey.OTP_MAX_RESENDS
            ComponentTranslationKey.OTP_RESEND_EMAIL -> TranslationKey.OTP_RESEND_EMAIL
            ComponentTranslationKey.OTP_RESEND_PHONE -> TranslationKey.OTP_RESEND_PHONE
            ComponentTranslationKey.OTP_CODE_DESCRIPTION_EMAIL -> TranslationKey.OTP_CODE_DESCRIPTION_EMAIL
            ComponentTranslationKey.OTP_CODE_DESCRIPTION -> TranslationKey.OTP_CODE_DESCRIPTION
            ComponentTranslationKey.OTP_CODE_ERROR -> TranslationKey.OTP_CODE_ERROR
            ComponentTranslationKey.OTP_CODE_EXPIRED -> TranslationKey.OTP_CODE_EXPIRED
            ComponentTranslationKey.OTP_CODE_SEND -> TranslationKey.OTP_CODE_SEND
            ComponentTranslationKey.OTP_CODE_DESCRIPTION_PHONE -> TranslationKey.OTP_CODE_DESCRIPTION_PHONE
            ComponentTranslationKey.OTP_CODE_DESCRIPTION_WHATSAPP -> TranslationKey.OTP_CODE_DESCRIPTION_WHATSAPP
            ComponentTranslationKey.OTP_CODE_EMAIL -> TranslationKey.OTP_CODE_EMAIL
            ComponentTranslationKey.OTP_CODE_PHONE -> TranslationKey.OTP_CODE_PHONE
            ComponentTranslationKey.OTP_CODE_WHATSAPP -> TranslationKey.OTP_CODE_WHATSAPP
            ComponentTranslationKey.OTP_DIFFERENT_METHOD -> TranslationKey.OTP_DIFFERENT_METHOD
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE1_SUBTITLE -> TranslationKey.REMEMBER_ME_MODAL_LINE1_SUBTITLE
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE1_BODY -> TranslationKey.REMEMBER_ME_MODAL_LINE1_BODY
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE2_SUBTITLE -> TranslationKey.REMEMBER_ME_MODAL_LINE2_SUBTITLE
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE2_BODY -> TranslationKey.REMEMBER_ME_MODAL_LINE2_BODY
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE3_SUBTITLE -> TranslationKey.REMEMBER_ME_MODAL_LINE3_SUBTITLE
            ComponentTranslationKey.REMEMBER_ME_MODAL_LINE3_BODY -> TranslationKey.REMEMBER_ME_MODAL_LINE3_BODY
            ComponentTranslationKey.REMEMBER_ME_MODAL_CLOSE_CTA -> TranslationKey.REMEMBER_ME_MODAL_CLOSE_CTA
            else -> null
        }
        // The override text is carried over unchanged; only the key type changes.
        return@mapNotNull if (key != null) key to it.value else null
    }
}
