package rememberme.config

import app.actions.LambdaDispatcher
import app.guide.viewmodel.ArticleViewerLambda
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import logging.Appearance
import designtokens.CustomTheme

/**
 * The configuration for the "Remember Me" feature.
 *
 * @property environment The environment for the configuration.
 * @property onClick A click callback.
 * @property publicKey The public key for the provided environment.
 * @property onAuthenticated A callback invoked on authentication.
 * @property designTokens Contains the custom design tokens for the "Remember Me" feature.
 * @property locale The locale for the configuration.
 * @property translation An optional map of translation keys to their corresponding values.
 * @property logger An optional logger.
 * @property isDiscreetUiEnabled A flag to enable or disable the discreet UI mode.
 */
internal class RememberMeConfig(internal val environment: EnvironmentType,
                       internal val onClick: ArticleViewerLambda,
                       internal val publicKey: String,
                       internal val onAuthenticated: LambdaDispatcher,
                       internal val designTokens: CustomTheme?,
                       internal val locale: Locale,
                       internal val translation: Map<ComponentTranslationKey, String>?,
                       internal val logger: Appearance?,
                       internal val isDiscreetUiEnabled: Boolean
) {
    /**
     * These are the same for every instance, so including them in equals and hashCode never makes
     * two configs differ.
     */
    private val serviceName = "CheckoutAndroidComponents"
    private val serviceVersion = "2.6.0"

    /**
     * Equality covers every constructor property plus the two service fields. A property added to
     * the constructor must also be added here, in hashCode and in toString to keep all three
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RememberMeConfig) return false
        // onClick and onAuthenticated use their own types' equals. Under reference equality,
        // configs built with separate callback instances compare unequal.
        return environment == other.environment &&
            onClick == other.onClick &&
            publicKey == other.publicKey &&
            serviceName == other.serviceName &&
            serviceVersion == other.serviceVersion &&
            onAuthenticated == other.onAuthenticated &&
            designTokens == other.designTokens &&
            locale == other.locale &&
            translation == other.translation &&
            logger == other.logger &&
            isDiscreetUiEnabled == other.isDiscreetUiEnabled
    }

    /**
     * This hashes exactly the fields that equals compares, so equal configs always hash equally.
     * Each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + publicKey.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + serviceVersion.hashCode()
        result = 31 * result + onAuthenticated.hashCode()
        result = 31 * result + (designTokens?.hashCode() ?: 0)
        result = 31 * result + locale.hashCode()
        result = 31 * result + (translation?.hashCode() ?: 0)
        result = 31 * result + (logger?.hashCode() ?: 0)
        result = 31 * result + isDiscreetUiEnabled.hashCode()
        return result
    }

    /**
     * This prints every field, including publicKey and the whole translation map.
     */
    override fun toString(): String =
        "RememberMeConfig(environment=$environment, onClick=$onClick, publicKey=$publicKey, " +
            "serviceName=$serviceName, serviceVersion=$serviceVersion, onAuthenticated=$onAuthenticated, " +
            "designTokens=$designTokens, locale=$locale, translation=$translation, logger=$logger, " +
            "isDiscreetUiEnabled=$isDiscreetUiEnabled)"
}
