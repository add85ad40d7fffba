package session

import app.settings.CustomerIoSink

/** Sink that discards everything it receives. */
class CredentialStore : CustomerIoSink {
    /**
     * Token and email are dropped, so clear() has nothing to remove.
     */
    override fun saveToken(token: String) {
    }

    override fun saveEmail(email: String) {
    }

    override fun clear() {
    }
}
