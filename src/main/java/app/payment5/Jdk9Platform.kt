/*
 * Configures ALPN on an SSLSocket through the JDK's SSLParameters API and reads back the
 * negotiated protocol. The companion flag says whether that API exists: it checks the numeric
 * specification version first, and uses a reflective method lookup when the version is not a plain
 * integer.
 */
package app.payment5

import gr.Protocol

import javax.net.ssl.SSLSocket

class Jdk9Platform : Platform() {

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val parameters = sslSocket.sslParameters
        // HTTP_1_0 is dropped, and each remaining protocol is then mapped to its a value for the
        // ALPN list.
        val filteredProtocols = protocols.filterNot { it === Protocol.HTTP_1_0 }
        val mappedProtocols = filteredProtocols.map { it.a }.toTypedArray()
        parameters.applicationProtocols = mappedProtocols
        // The getter returns a copy, so the edited parameters take effect only once they are
        // assigned back.
        sslSocket.sslParameters = parameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            val protocol = sslSocket.applicationProtocol
            // A null or empty negotiated protocol is reported as null.
            protocol.takeIf { !it.isNullOrEmpty() }
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    companion object {
        // True when the JDK exposes the ALPN API (Java 9 or later)
        @JvmField
        val c: Boolean = run {
            val version = System.getProperty("java.specification.version")
            // A version such as "1.8" does not parse as an integer, so the reflective lookup
            // decides; "11" passes the 11 >= 9 test.
            val versionInt = version?.toIntOrNull()
            if (versionInt != null) versionInt >= 9 else
                try {
                    SSLSocket::class.java.getMethod("getApplicationProtocol")
                    true
                } catch (e: NoSuchMethodException) {
                    false
                }
        }
    }
}
