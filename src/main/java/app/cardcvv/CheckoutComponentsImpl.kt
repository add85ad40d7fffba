/*
 * Builds standalone components from a PaymentComponentConfiguration and rejects every other entry
 * point. Both create overloads for payment methods and handleActivityResult route through
 * buildIntegrationError, which logs the error before handing it back to be thrown. The standalone
 * create delegates to buildComponentConfig. That method resolves locale, translations and
 * appearance per component type, and create casts the result back to the matching config type.
 */
package app.cardcvv

import app.checkout.error.LogDetailsImpl
import app.checkout.results.ComponentOption
import app.checkout.results.PaymentComponentConfiguration
import app.core.TaggedHolder
import app.payment.PaymentUiUtils
import app.payment4.CvvTokenizer
import card.cvv.CvvLengths
import com.garvatro.address.AddressComponent
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.StandaloneComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.AddressComponentConfig
import com.garvatro.components.interfaces.model.CardCvvComponentConfig
import com.garvatro.components.interfaces.model.ComponentConfig
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.StandaloneComponentName
import cvv2.CardCvvComponent
import locales.ContextUtils
import logging.IntegrationLogger
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter

/**
 * [CheckoutComponents] without a payment session. Only standalone components can be created;
 * payment method components and activity results fail with a [CheckoutError.Integration].
 */
internal class CheckoutComponentsImpl(
    private val logger: IntegrationLogger,
    private val configuration: PaymentComponentConfiguration,
    private val cardCvvTokenizeApi: CardCvvTokenizeApi,
    private val errorResponseAdapter: ErrorResponseAdapter,
) : CheckoutComponents {

    /**
     * This value drives the translations lookup, the Java locale and the layout direction of every
     * standalone config built here.
     */
    override val componentLocale: Locale = configuration.locale ?: Locale.En

    @Throws(CheckoutError.Integration::class)
    override fun create(
        componentName: ComponentName.Flow,
        option: ComponentOption,
    ): PaymentMethodComponent {
        // The requested name is carried into the error details so the log shows which component
        // was asked for.
        throw buildIntegrationError(componentName)
    }

    override fun create(
        componentName: PaymentMethodName,
        option: ComponentOption,
    ): PaymentMethodComponent {
        throw buildIntegrationError(componentName)
    }

    override fun create(
        componentName: StandaloneComponentName,
    ): StandaloneComponent {

        // The when has no else branch, so it must cover every StandaloneComponentName subtype. A
        // new subtype needs a branch here and in buildComponentConfig.
        return when (componentName) {
            is ComponentName.CardCvv -> {
                // The cast matches the CardCvv branch of buildComponentConfig. No card number is
                // available here, so an empty length set is passed instead of scheme-derived
                // lengths.
                CardCvvComponent(
                    buildComponentConfig(componentName) as CardCvvComponentConfig,
                    CvvLengths(emptySet())
                )
            }

            is ComponentName.Address -> {
                // Safe to cast because buildComponentConfig returns an AddressComponentConfig for
                // this branch.
                val config = buildComponentConfig(componentName) as AddressComponentConfig
                AddressComponent(config)
            }
        }
    }

    override fun handleActivityResult(requestCode: Int, paymentData: String) {
        // No component is involved in an activity result, so the error details carry a null name.
        throw buildIntegrationError(null)
    }

    /**
     * Each call both logs and returns the error, so every rejected call yields exactly one log
     * entry. The message and the CONFIGURATION_INVALID code are the same for every rejected entry
     * point.
     */
    private fun buildIntegrationError(name: ComponentName?): CheckoutError.Integration {
        val checkoutError = CheckoutError.Integration(
            "PaymentSessionResponse cannot be blank.",
            CheckoutErrorCode.CONFIGURATION_INVALID,
            CheckoutErrorDetails.Integration(
                logger.mobileSessionId,
                "",
                name
            )
        )
        // Logging happens here, before the return, so it is recorded even though the caller throws
        // immediately.
        logger.logCheckoutError(checkoutError)
        return checkoutError
    }

    private fun buildComponentConfig(componentName: StandaloneComponentName): ComponentConfig {
        val appearance = configuration.appearance
        // A null translations map yields null translations for the config; otherwise the entry for
        // componentLocale is used.
        val translations = configuration.translations

        return when (componentName) {
            is ComponentName.Address -> {
                // Unlike the CardCvv config, this one takes no Context and no tokenizer.
                AddressComponentConfig(
                    componentName,
                    ContextUtils.toJavaLocale(componentLocale),
                    translations?.get(componentLocale),
                    appearance,
                    true
                )
            }

            is ComponentName.CardCvv -> {
                // This mirrors CardCvvComponentFactoryImpl, except that LogDetailsImpl receives an
                // empty app identifier here.
                CardCvvComponentConfig(
                    componentName,
                    configuration.context,
                    ContextUtils.toJavaLocale(componentLocale),
                    translations?.get(componentLocale),
                    appearance,
                    CvvTokenizer(
                        0,
                        TaggedHolder(
                            cardCvvTokenizeApi,
                            "YOUR_PUBLIC_KEY",
                            logger,
                            LogDetailsImpl(logger.mobileSessionId, "", componentName),
                            errorResponseAdapter
                        )
                    ),
                    with(
                        PaymentUiUtils
                    ) { toLayoutDirection(componentLocale) },
                )
            }
        }
    }
}
