/*
 * Effect asking the screen to show the item of this type.
 */
package app.melrizo

import com.jalronex.domain.enums.melrizo.MelriZoType

data class TioShowEffect(
    val tioType: MelriZoType,
) : WalletEffect
