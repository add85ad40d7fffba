package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow

/**
 * Each toggle is a non-null Boolean inside j_2; adding one extends every implementation of this
 * interface.
 */
interface FeatureToggleMediator {
    val isSellCryptoFlowEnabled: Flow<Boolean>
    val isCheckoutSaveCardEnabled: Flow<Boolean>
    val isUsdcDelistedFlow: Flow<Boolean>
    val isTaxInfoRemediationEnabled: Flow<Boolean>
    val isElbeTraAssetsEnabled: Flow<Boolean>
    val isZeroFeeEnabled: Flow<Boolean>
    val isSwapInNavBarEnabled: Flow<Boolean>
    val isQuickBuyFlowEnabled: Flow<Boolean>
    val isLorlaTiaEnabled: Flow<Boolean>
    val isReferralProgramV1Enabled: Flow<Boolean>
    val isInvestPremarketEnabled: Flow<Boolean>
    val isInvestComingSoonTagEnabled: Flow<Boolean>
    val isKycFlowV2Enabled: Flow<Boolean>
    val isSumsubWebSdkEnabled: Flow<Boolean>
}

/** The screens' call form of [FeatureToggleMediator.isSellCryptoFlowEnabled]. */
fun FeatureToggleMediator.isSellCryptoFlowEnabled(): Flow<Boolean> = isSellCryptoFlowEnabled

/** The screens' call form of [FeatureToggleMediator.isCheckoutSaveCardEnabled]. */
fun FeatureToggleMediator.isCheckoutSaveCardEnabled(): Flow<Boolean> = isCheckoutSaveCardEnabled

/** The screens' call form of [FeatureToggleMediator.isUsdcDelistedFlow]. */
fun FeatureToggleMediator.isUsdcDelistedFlow(): Flow<Boolean> = isUsdcDelistedFlow

/** The screens' call form of [FeatureToggleMediator.isTaxInfoRemediationEnabled]. */
fun FeatureToggleMediator.isTaxInfoRemediationEnabled(): Flow<Boolean> = isTaxInfoRemediationEnabled

/** The screens' call form of [FeatureToggleMediator.isElbeTraAssetsEnabled]. */
fun FeatureToggleMediator.isElbeTraAssetsEnabled(): Flow<Boolean> = isElbeTraAssetsEnabled

/** The screens' call form of [FeatureToggleMediator.isZeroFeeEnabled]. */
fun FeatureToggleMediator.isZeroFeeEnabled(): Flow<Boolean> = isZeroFeeEnabled

/** The screens' call form of [FeatureToggleMediator.isSwapInNavBarEnabled]. */
fun FeatureToggleMediator.isSwapInNavBarEnabled(): Flow<Boolean> = isSwapInNavBarEnabled

/** The screens' call form of [FeatureToggleMediator.isQuickBuyFlowEnabled]. */
fun FeatureToggleMediator.isQuickBuyFlowEnabled(): Flow<Boolean> = isQuickBuyFlowEnabled

/** The screens' call form of [FeatureToggleMediator.isLorlaTiaEnabled]. */
fun FeatureToggleMediator.isLorlaTiaEnabled(): Flow<Boolean> = isLorlaTiaEnabled

/** The screens' call form of [FeatureToggleMediator.isReferralProgramV1Enabled]. */
fun FeatureToggleMediator.isReferralProgramV1Enabled(): Flow<Boolean> = isReferralProgramV1Enabled

/** The screens' call form of [FeatureToggleMediator.isInvestPremarketEnabled]. */
fun FeatureToggleMediator.isInvestPremarketEnabled(): Flow<Boolean> = isInvestPremarketEnabled

/** The screens' call form of [FeatureToggleMediator.isInvestComingSoonTagEnabled]. */
fun FeatureToggleMediator.isInvestComingSoonTagEnabled(): Flow<Boolean> = isInvestComingSoonTagEnabled

/** The screens' call form of [FeatureToggleMediator.isKycFlowV2Enabled]. */
fun FeatureToggleMediator.isKycFlowV2Enabled(): Flow<Boolean> = isKycFlowV2Enabled

/** The screens' call form of [FeatureToggleMediator.isSumsubWebSdkEnabled]. */
fun FeatureToggleMediator.isSumsubWebSdkEnabled(): Flow<Boolean> = isSumsubWebSdkEnabled
