/*
 * Builds a card CVV tokenizable component on each create call: the onChange lambda is wrapped into
 * a callback, which yields a CardCvv component name. That name, the constructor's context, locale,
 * translations and design tokens, and a CvvTokenizer are assembled into a CardCvvComponentConfig.
 * The CvvTokenizer wraps the tokenize API, logger and error adapter. Card schemes are then
 * detected from up to two card numbers, and their combined CVV lengths go to the new
 * CardCvvComponent. Every create call builds fresh objects; the factory only keeps its constructor
 * values.
 */
package app.cardcvv

import app.checkout.error.LogDetailsImpl
import app.checkout.results.CardCvvCallback
import app.checkout.results.CardCvvOption
import app.core.TaggedHolder
import app.payment.PaymentUiUtils
import app.payment4.CvvTokenizer
import app.support.CardSchemes
import android.content.Context
import card.cvv.CvvLengths
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.CardCvvComponentConfig
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.CardScheme
import cvv2.CardCvvComponent
import listeners.ChangeListener
import locales.ContextUtils
import logging.IntegrationLogger
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter

/**
 * Implementation of [CardCvvComponentFactory] that creates card CVV [TokenizableComponent]s.
 */
internal class CardCvvComponentFactoryImpl(
    private val context: Context,
    private val locale: Locale,
    private val translations: Map<*, *>?,
    private val appearance: DesignTokens,
    errorLogger: IntegrationLogger,
    private val effectiveAppIdentifier: String,
    private val tokenizeApi: CardCvvTokenizeApi,
    private val errorResponseAdapter: ErrorResponseAdapter,
) : CardCvvComponentFactory {

    /**
     * The logger serves two roles: it is passed to the tokenizer, and it supplies the
     * mobileSessionId for the LogDetailsImpl built below.
     */
    private val errorLogger: IntegrationLogger = errorLogger

    override fun create(
        cardNumber: String?,
        secondCardNumber: String?,
        onChange: () -> Unit
    ): TokenizableComponent {

        // A new callback is built per create call, so each returned component reports changes only
        // to the onChange passed with it.
        val callback = CardCvvCallback(ChangeListener(2, onChange), 1)

        // The same componentName instance goes into both the config and LogDetailsImpl, so logged
        // tokenizer errors are tagged with this component.
        val componentName = with(CardCvvOption(callback)) {
            ComponentName.CardCvv(this)
        }

        val config = CardCvvComponentConfig(
            componentName,
            context,
            ContextUtils.toJavaLocale(locale),
            translations,
            appearance,
            CvvTokenizer(
                0,
                TaggedHolder(
                    tokenizeApi,
                    "YOUR_PUBLIC_KEY",
                    errorLogger,
                    LogDetailsImpl(errorLogger.mobileSessionId, effectiveAppIdentifier, componentName),
                    errorResponseAdapter
                )
            ),
            with(
                PaymentUiUtils
            ) { toLayoutDirection(locale) },
        )

        // A null card number short-circuits the chain to a null scheme, which then contributes no
        // lengths below.
        val cardScheme = cardNumber?.let { CardSchemes.sanitize(it) }?.let { CardSchemes.fromCardNumber(it) }
        val cardScheme2 = secondCardNumber?.let { CardSchemes.sanitize(it) }?.let { CardSchemes.fromCardNumber(it) }

        // Accept the CVV lengths of both schemes; fall back to the unknown scheme's lengths.
        val cvvLengths = cardScheme?.cvvLength.orEmpty()
            .plus(cardScheme2?.cvvLength.orEmpty())
            .ifEmpty { CardScheme.UNKNOWN.cvvLength }

        // Example: if the first number resolves to a scheme with lengths {3} and the second is
        // null, the component accepts {3}. If both are null, it accepts the unknown scheme's
        // lengths.
        return CardCvvComponent(
            config,
            CvvLengths(cvvLengths)
        )
    }
}
