// Stand-in for the payment components SDK's card component, whose class is not in the tree (no
// registry serves the SDK): only what the app calls. k is the SDK's compiled entry that hands a
// card's metadata (scheme, type, issuer of the entered number) to the merchant's callback
// (app.flow2.CallbackAdapter case 0).
package com.garvatro.components.card

import com.garvatro.components.interfaces.model.CardMetadata

/** The SDK's card entry component. */
class CardComponent {
    companion object {
        /** Hands [metadata] to [callback] and returns what it returns. */
        @JvmStatic
        fun k(callback: (Any?) -> Any?, metadata: CardMetadata): Any? = callback(metadata)
    }
}
