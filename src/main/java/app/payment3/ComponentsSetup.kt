/*
 * Builds and shows the checkout payment component for an InitPaymentSDKEvent. It reuses the
 * event's payment session or creates one through the interactor. It then wires the SDK's change
 * and submit callbacks to the view model's helper and configures locale, translations, the Google
 * Pay flow and design tokens. Finally it creates the components, stores them on the view model and
 * hands them to the helper to show. The session chosen here is the one later reported to
 * onPaymentCompleted, so the status poll uses its reference id.
 */
package app.payment3

import app.checkout.results.PaymentComponentConfiguration
import app.checkout.results.ComponentCallback
import app.checkout.results.ComponentOption
import com.garvatro.components.core.CheckoutComponentsFactory
import com.jalronex.domain.mediators.getApplicationLanguageLocale
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.localisation.Locale as CheckoutLocale
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.uicustomisation.BorderRadius
import com.garvatro.components.interfaces.uicustomisation.designtoken.ColorTokens
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight

class ComponentsSetup(private val event: InitPaymentSDKEvent, private val viewModel: ZenriRexViewModel) {

    /**
     * Any exception thrown here ends this run before components are stored.
     */
    suspend operator fun invoke() {
        val customizer = viewModel.helper
        val interactor = viewModel.interactor

        // A session carried by the event is reused; only when it is null is a new one created for
        // the wallet, fiat amount and payment method.
        val sessionData = event.sessionData ?: interactor.createPaySession(event.walletUuid, event.fiatAmount, event.paymentMethodUuid)
        val locale = interactor.languageProvider.getApplicationLanguageLocale()
        val translations = event.translations
        val flowCoordinator = event.gPayFlowCoordinator

        // Captures this sessionData, so completion always reports the same session the
        // configuration below uses.
        val onPaymentCompleted = { viewModel.onPaymentCompleted(sessionData) }

        // Change events get the completion callback; submit events get the view model's show and
        // hide loading calls, and the helper decides when to run them.
        val componentCallback = ComponentCallback(
            onChange = { component -> customizer.onComponentChanged(component, onPaymentCompleted) },
            onSubmit = { component ->
                customizer.onComponentSubmitted(
                    component,
                    { viewModel.showLoading() },
                    { viewModel.hideLoading() }
                )
            }
        )

        // Card and Google Pay share the single callback, so both report through the same session.
        val componentOptions = mapOf(
            PaymentMethodName.card to ComponentOption(callback = componentCallback),
            PaymentMethodName.googlePay to ComponentOption(callback = componentCallback),
        )

        // The locale comes from the first two letters of the app language: "ca" selects
        // CatalanLocale.CATALAN, and "fr" falls to English. Only Google Pay gets a flow
        // coordinator. The session id and secret come from sessionData.
        val paymentComponentConfiguration = PaymentComponentConfiguration(
            context = customizer.context,
            publicKey = "PUBLIC_KEY_PLACEHOLDER",
            environment = Environment.SANDBOX,
            // Spanish, Basque and Galician fall back to the Spanish checkout locale
            locale = when (locale.getLanguage().take(2)) {
                in listOf("es", "eu", "gl") -> CheckoutLocale.Es
                "ca" -> CatalanLocale.CATALAN
                else -> CheckoutLocale.En
            },
            translations = translations,
            flowCoordinators = mapOf(PaymentMethodName.googlePay to flowCoordinator),
            paymentSession = PaymentSessionResponse(sessionData.id, sessionData.paymentSessionSecret),
            componentOptions = componentOptions,
            designTokens = DesignTokens(
                ColorTokens(
                    0xFF111A29,
                    0xFFFF0000,
                    0xFFF2F2F2,
                    0xFF111A29,
                    0xFF111A29,
                    0xFF111A29,
                    0xFF000000,
                    0xFFECEBE4,
                    0xFFF2F2F2,
                    0xFFE1AAA8,
                    0xFFFFFEF8,
                    0xFFFFFEF8,
                    0xFFE8E6E6,
                ),
                mapOf(
                    FontName.Subheading to Font(CheckoutHelper.createFontFamily(), FontStyle.Normal, FontWeight.Normal, 16, 24, 0),
                    FontName.Footnote to Font(CheckoutHelper.createFontFamily(), FontStyle.Normal, FontWeight.Normal, 14, 20, 0),
                    FontName.Button to Font(CheckoutHelper.createFontFamily(), FontStyle.Normal, FontWeight.Bold, 16, 24, 0),
                    FontName.Input to Font(CheckoutHelper.createFontFamily(), FontStyle.Normal, FontWeight.Normal, 16, 20, 0),
                    FontName.Label to Font(CheckoutHelper.createFontFamily(), FontStyle.Normal, FontWeight.Normal, 14, 20, 0)
                ),
                BorderRadius(8),
                BorderRadius(50)
            )
        )

        // The factory builds the components from the finished configuration.
        val checkoutComponents = CheckoutComponentsFactory(paymentComponentConfiguration).create()
        // Stored before showing, so ActivityResultEvent can reach them; until this assignment the
        // view model's null check drops activity results.
        viewModel.components = checkoutComponents
        // The event's payMethod goes along with the components for the helper to display.
        customizer.showPaymentComponent(checkoutComponents, event.payMethod)
    }

}
