package com.jalronex.domain.mediators

import Fq.j_2

/**
 * Each toggle is a non-null Boolean inside j_2; adding one extends every implementation of this
 * interface.
 */
interface FeatureToggleMediator {
    val isSellCryptoFlowEnabled: j_2<Boolean>
    val isCheckoutSaveCardEnabled: j_2<Boolean>
    val isUsdcDelistedFlow: j_2<Boolean>
    val isTaxInfoRemediationEnabled: j_2<Boolean>
    val isElbeTraAssetsEnabled: j_2<Boolean>
    val isZeroFeeEnabled: j_2<Boolean>
    val isSwapInNavBarEnabled: j_2<Boolean>
    val isQuickBuyFlowEnabled: j_2<Boolean>
    val isLorlaTiaEnabled: j_2<Boolean>
    val isReferralProgramV1Enabled: j_2<Boolean>
    val isInvestPremarketEnabled: j_2<Boolean>
    val isInvestComingSoonTagEnabled: j_2<Boolean>
    val isKycFlowV2Enabled: j_2<Boolean>
    val isSumsubWebSdkEnabled: j_2<Boolean>
}
