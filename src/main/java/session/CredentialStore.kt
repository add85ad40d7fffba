package session

import app.contracts.CustomerIoSink

/** Sink that discards everything it receives. */
class CredentialStore : CustomerIoSink {
    /**
     * Token and email are dropped, so clear() has nothing to remove.
     */
    override fun registerPushToken(token: String) {
    }

    override fun identifyUser(email: String) {
    }

    override fun clear() {
    }
}
