/*
 * Wallet event asking to catch an item of the given type.
 */
package app.melrizo

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEvent(
    val tioType: MelriZoType,
) : WalletEvent
