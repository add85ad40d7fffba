/*
 * An AcquisitionBanner variant carrying a single StateScreenKt value named coin.
 */
package app.kyc2

import app.support.StateScreenKt

data class BuyFirstCrypto(val coin: StateScreenKt) : AcquisitionBanner
