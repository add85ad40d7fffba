/*
 * Encodes a certificate chain into one Base64 string, but only when the scan options enable
 * useTouch; otherwise it reports a failure coded TagVariantB. Any exception thrown while encoding
 * is caught and reported as a failure coded TagVariantA, so callers always get a MappedResult
 * under this object's tag.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

object CertificateEncoder {

    val TAG = ConstantsRegistry.CertificatesTag.resolve()

    fun encodeCertificateChain(chain: CertificateChain, options: ScanOptions): MappedResult {
        return if (options.useTouch) {
            // Each certificate is written as its little-endian length followed by its encoded bytes
            val result = runCatching {
                // Flattening gives alternating length and body arrays, in chain order.
                val certificateData =
                    chain.certificates.map { it.encoded }
                        .map { certificate ->
                            val size =
                                ByteBuffer.allocate(Integer.BYTES)
                                    .order(ByteOrder.LITTLE_ENDIAN)
                                    .putInt(certificate.size)
                                    .array()

                            listOf(size, certificate)
                        }.flatten()

                // For example, certificates of 300 and 500 bytes give 4+300+4+500 = 808 bytes.
                val cardinality = certificateData.sumOf { it.size }
                val output = ByteBuffer.allocate(cardinality)
                certificateData.forEach { output.put(it) }

                // NO_WRAP keeps the Base64 output on a single line.
                Base64.encodeToString(output.array(), Base64.NO_WRAP)
            }.wrap()
            when (result) {
                is Ok -> SuccessResult(result.value, TAG)
                is Err -> SignalFailure(TAG, null, ErrorCodes.ErrorCode2.TagVariantA)
            }
        } else {
            SignalFailure(TAG, null, ErrorCodes.ErrorCode2.TagVariantB)
        }
    }
}
