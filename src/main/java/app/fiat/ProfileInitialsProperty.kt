/*
 * Reflective reference to FiatWalletState.profileInitials with no bound receiver; get casts its
 * argument to FiatWalletState and returns that value.
 */
package app.fiat

import kotlin.jvm.internal.PropertyReference1

object ProfileInitialsProperty : PropertyReference1(
    kotlin.jvm.internal.CallableReference.NO_RECEIVER,
    FiatWalletState::class.java,
    "profileInitials",
    "getProfileInitials()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as FiatWalletState).profileInitials
}
