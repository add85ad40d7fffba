package com.zalmeza.android.fpjs_pro

/**
 * A successful answer: the id of the request, the visitor id the service assigned and how sure it
 * is of it.
 */
data class ZalmeZaProResponse(
    val requestId: String,
    val visitorId: String,
    val confidenceScore: ConfidenceScore,
)
