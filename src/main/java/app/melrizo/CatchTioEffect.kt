/*
 * Wallet effect carrying the caught item type and its reward text.
 */
package app.melrizo

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEffect(
    val tioType: MelriZoType,
    val reward: String,
) : WalletEffect
