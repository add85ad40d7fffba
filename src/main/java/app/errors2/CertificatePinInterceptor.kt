/*
 * Pins the server's public key once each request completes: a response is passed on only if some
 * peer certificate key hashes to the fixed value, otherwise it is closed and a pinning exception
 * is thrown.
 */
package app.errors2

import app.error3.CertificatePinningException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.ByteString.Companion.toByteString

class CertificatePinInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = (chain as RealInterceptorChain)
        val request = realChain.request()
        val response = realChain.proceed(request)
        val handshake = response.handshake
        // A missing handshake, as over plain HTTP, yields no certificates, so the check always
        // fails.
        val certificates = handshake?.peerCertificates.orEmpty()
        // The response is accepted only if one of the peer keys hashes to the pinned SHA-256 value
        val isTrusted = certificates.any {
            val hash = it.publicKey.encoded.toByteString().sha256().hex()
            hash == "cf1071fe0aaf622fee9a81f614b3be28137fa3a641bc886b537299488645f5af"
        }

        if (isTrusted) {
            return response
        }

        response.close()
        throw CertificatePinningException(null)
    }
}
