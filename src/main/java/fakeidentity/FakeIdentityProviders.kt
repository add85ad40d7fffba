package fakeidentity

import address.ui.SimpleObjectProvider
import app.di5.Provider2

/**
 * The user identity of a build that reports nothing: the sink that drops the token and email it
 * gets (SimpleObjectProvider 15 builds a session.CredentialStore).
 */
object FakeIdentityProviders {
    @JvmField
    val identityProvider: Provider2<*> = SimpleObjectProvider(15)
}
