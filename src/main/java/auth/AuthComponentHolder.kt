package auth

import app.broadcast.BroadcastReceiverFactory
import app.di.AppComponent
import app.di.ComponentHolder
import app.di.ParentState
import app.dispatch.SessionState2
import app.factory2.ChildStateFactory
import app.mapping3.ParentMapper
import lifecycle.ParentAttachHandler
import app.parentlink.ChildStateFactory as ParentLinkStateFactory

/**
 * Holds the auth level of the graph and the five holders below it that build from its
 * ParentState, each created on first read; AppComponent.clearAll drops their components when the
 * session ends. The slot names are the ones clearAll reads; the holders' classes do not tell which
 * auth screen each of the four screen slots serves.
 */
class AuthComponentHolder(appHolder: ComponentHolder) : SessionState2(appHolder) {

    val receiverFactory = lazy { BroadcastReceiverFactory(this) }

    val signInHolder = lazy { ParentMapper(this) }

    val signUpHolder = lazy { ChildStateFactory(this) }

    val pinHolder = lazy { ParentLinkStateFactory(this) }

    /** The pin holder, under the name the pin (passcode setup) step reads it. */
    val authComponents: Lazy<ParentLinkStateFactory> get() = pinHolder

    val recoveryHolder = lazy { ParentAttachHandler(this) }

    override fun create(parent: Any): Any = ParentState(parent as AppComponent)
}
