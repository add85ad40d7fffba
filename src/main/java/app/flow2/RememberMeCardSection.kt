/*
 * Renders card entry for a remember-me flow. When remember-me is enabled and a component is
 * configured, that component receives slots for a cardholder name field and compact card details,
 * plus tokenize callbacks wired to the card component; otherwise the full card fields are shown.
 * Every variant calls CardFields with the same injector, label, modifier and top name position,
 * and only the flags passed differ.
 */
package app.flow2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.model.CardholderNamePosition
import com.garvatro.components.interfaces.model.DisplayCvvConfiguration
import app.card.di.CardInjector
import app.card.fields.CardFields
import rememberme.config.RememberMeConfig
import app.di.Injector

/**
 * Holds the config, card component and injector that every composable below reads; isCvvVisible
 * casts the injector to CardInjector, so any other injector type throws ClassCastException.
 */
internal class RememberMeCardSection(
    val config: RememberMeConfig,
    val cardComponent: CardComponent,
    val injector: Injector
) {
    @Composable
    fun RememberMeContent() {
        val notifyReady = config.notifyReady
        val onReady = config.callbacks.onReady

        // This runs in an effect, so onReady fires once and not again on recomposition while
        // notifyReady stays true.
        LaunchedEffect(notifyReady, cardComponent) {
            if (notifyReady) {
                onReady?.invoke(cardComponent)
            }
        }

        // With rememberMeEnabled false, the plain path is taken even when config.rememberMe is
        // set; a null rememberMe with the flag on falls back the same way.
        val rememberMeComponent = if (config.rememberMeEnabled) {
            config.rememberMe
        } else {
            null
        }

        if (rememberMeComponent == null) {
            CardDetailsFields()
        } else {
            // Both tokenize lambdas ignore their arguments and call the same tokenize. The
            // progress and metadata getters are bound references, so each call reads the card
            // component's current values.
            rememberMeComponent.RememberMeView(
                null,
                { CardholderNameField() },
                { CardDetailsCompact() },
                { _, _ -> cardComponent.tokenize() },
                { cardComponent.tokenize() },
                cardComponent::isTokenizationInProgress,
                cardComponent::getCurrentCardMetadata
            )
        }
    }

    @Composable
    fun CardholderNameField() {
        // Only label and modifier come from config here; the other flags are fixed, so
        // showCardholderName and showOptionalFields have no effect on this field.
        CardFields(
            injector,
            false,
            false,
            false,
            config.label,
            CardholderNamePosition.TOP,
            true,
            config.modifier
        )
    }

    @Composable
    fun CardDetailsFields() {
        CardFields(
            injector,
            config.showCardholderName,
            true,
            config.showOptionalFields,
            config.label,
            CardholderNamePosition.TOP,
            isCvvVisible(),
            config.modifier
        )
    }

    @Composable
    fun CardDetailsCompact() {
        // Matches CardDetailsFields except that the first two flags are false, because the
        // remember-me view gets the name field as its own slot.
        CardFields(
            injector,
            false,
            false,
            config.showOptionalFields,
            config.label,
            CardholderNamePosition.TOP,
            isCvvVisible(),
            config.modifier
        )
    }

    @Composable
    fun isCvvVisible(): Boolean {
        // The provider is read again on every recomposition of the caller, and collectAsState
        // subscribes to showCvv so a change recomposes the caller.
        val cardState = (injector as CardInjector).component.cardStateProvider.get()
        val showCvv = cardState.showCvv.collectAsState().value
        // The CVV display setting is fixed to SHOW, so the collected state never hides the field.
        return DisplayCvvConfiguration.SHOW == DisplayCvvConfiguration.SHOW || showCvv
    }
}
