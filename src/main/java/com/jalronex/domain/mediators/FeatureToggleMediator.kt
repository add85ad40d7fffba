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
