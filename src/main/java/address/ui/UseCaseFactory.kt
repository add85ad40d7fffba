/*
 * Builds either AddressStyleUtils or a CardRepository from four injected sources, picked by
 * caseIndex. The slots are positional: their names fit index 0, while index 1 and the default
 * branch read different types from the same slots. Which provider feeds which argument therefore
 * depends on the index. The module argument is accepted but never stored.
 */
package address.ui

import addressstyle.AddressStyleUtils
import app.di5.InstanceFactory
import app.di5.Provider
import app.theme.HeaderStyleFactory
import app.theme.TitleStyleFactory
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import localisation.ResourceProvider
import flow.collect.CardLookupService
import flow.collect.CardRepository
import remembermedi.RememberMeModule
import wallet.ui.RememberMeComponentConfig

class UseCaseFactory(
    @JvmField val caseIndex: Int,
    module: Any?,
    @JvmField val designTokensHolder: InstanceFactory,
    @JvmField val resourceProvider: Provider,
    @JvmField val styleProvider: Provider,
    @JvmField val repositoryProvider: Provider,
) : Provider {

    /**
     * Always selects index 1, the branch that reads a PrimitiveStateFlowRepository from
     * styleProvider.
     */
    constructor(
        module: RememberMeModule?,
        designTokensHolder: InstanceFactory,
        resourceProvider: Provider,
        styleProvider: Provider,
        repositoryProvider: Provider
    ) : this(
        caseIndex = 1,
        module = module,
        designTokensHolder = designTokensHolder,
        resourceProvider = resourceProvider,
        styleProvider = styleProvider,
        repositoryProvider = repositoryProvider
    )

    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val localisationResProvider = resourceProvider.get() as ResourceProvider
            val designTokens = designTokensHolder.instance as DesignTokens?
            val countryPickerStyleUtils = styleProvider.get() as HeaderStyleFactory
            val screenHeaderStyleUtils = repositoryProvider.get() as TitleStyleFactory
            AddressStyleUtils(
                localisationResProvider,
                designTokens,
                countryPickerStyleUtils,
                screenHeaderStyleUtils
            )
        }
        // In this branch designTokensHolder carries a RememberMeComponentConfig that may be null,
        // resourceProvider the CardLookupService, styleProvider the state-flow repository and
        // repositoryProvider the CheckoutKMPRememberMe object.
        1 -> {
            val config = designTokensHolder.instance as RememberMeComponentConfig?
            val createHintUseCase = resourceProvider.get() as CardLookupService
            val repository = styleProvider.get() as PrimitiveStateFlowRepository
            val kmpRememberMe = repositoryProvider.get() as CheckoutKMPRememberMe
            // The last argument falls back to true when config is null; a config with
            // useNativeAuthentication set to false gives false.
            CardRepository(
                createHintUseCase,
                kmpRememberMe,
                repository,
                config?.useNativeAuthentication ?: true
            )
        }
        else -> {
            // Builds the same CardRepository as index 1, but the slots shift: resourceProvider
            // gives the CheckoutKMPRememberMe object, styleProvider the lookup service, and
            // repositoryProvider a shared-flow repository instead of a state-flow one.
            val kmpRememberMe = resourceProvider.get() as CheckoutKMPRememberMe
            val config = designTokensHolder.instance as RememberMeComponentConfig?
            val createHintUseCase = styleProvider.get() as CardLookupService
            val repository = repositoryProvider.get() as PrimitiveSharedFlowRepository
            CardRepository(
                createHintUseCase,
                kmpRememberMe,
                repository,
                config?.useNativeAuthentication ?: true
            )
        }
    }
}
