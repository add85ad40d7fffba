/*
 * Exposes each feature toggle as a flow read from the injected repository. Every getter casts the
 * repository to FeatureToggleRepositoryImpl and observes one toggle by its FeatureToggles key. For
 * all but the ElbeTra property, it then passes that flow with a fixed number to toggleFlow. No
 * state is kept here: the getters are computed, so each property access asks the repository for a
 * new flow. The dispatchers go only to BaseMediatorImpl.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.mediators.FeatureToggleMediator
import app.dispatchers.AppDispatchers
import com.jalronex.data.mediators.toggleFlow as IndexedFlow
import repositoryimpl.FeatureToggleRepositoryImpl
import kotlinx.coroutines.flow.Flow
import repositories.FeatureToggleRepository

/**
 * Callers must supply a FeatureToggleRepositoryImpl as the repository, because any other
 * FeatureToggleRepository makes each property throw ClassCastException when it is read.
 */
class FeatureToggleMediatorImpl(
    dispatchers: AppDispatchers,
    private val featureToggleRepository: FeatureToggleRepository
) : BaseMediatorImpl(dispatchers), FeatureToggleMediator {

    override val isSellCryptoFlowEnabled
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.SELL_FLOW.key), 22)

    /**
     * Unlike the other properties, this one returns the repository's observeElbeTra flow directly,
     * with no toggleFlow wrapper and no FeatureToggles key.
     */
    override val isElbeTraAssetsEnabled
        get() = (featureToggleRepository as FeatureToggleRepositoryImpl).observeElbeTra()

    override val isQuickBuyFlowEnabled
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.QUICK_BUY_FLOW.key), 18)

    override val isCheckoutSaveCardEnabled
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.CHECKOUT_SAVE_CARD.key), 11)

    override val isUsdcDelistedFlow
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.USDC_DELISTED_FLOW.key), 28)

    /**
     * Properties with a declared Flow<Boolean> type pin toggleFlow's result to that type, while
     * the undeclared ones take whatever type toggleFlow returns.
     */
    override val isKycFlowV2Enabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.KYC_FLOW_V2.key), 15)

    override val isSumsubWebSdkEnabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.SUMSUB_WEB_SDK.key), 24)

    override val isTaxInfoRemediationEnabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.TAX_INFO_REMEDIATION.key), 26)

    /**
     * Backed by the RECURRING_BUYS key, so this flow follows that toggle's stored value.
     */
    override val isLorlaTiaEnabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.RECURRING_BUYS.key), 19)

    override val isZeroFeeEnabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.ZERO_FEES.key), 29)

    override val isSwapInNavBarEnabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.SWAP_IN_NAV_BAR.key), 25)

    override val isReferralProgramV1Enabled: Flow<Boolean>
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.REFERRAL_PROGRAM_V1.key), 20)

    override val isInvestComingSoonTagEnabled
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.INVEST_COMING_SOON_TAG.key), 13)

    override val isInvestPremarketEnabled
        get() = IndexedFlow((featureToggleRepository as FeatureToggleRepositoryImpl).observeToggle(FeatureToggles.INVEST_PREMARKET.key), 14)

}
