package com.jalronex.domain.enums.consents

import Uk.c_2
import se.b_2

/**
 * Holds the accepted terms version number and link, plus createdAt.
 */
data class FiatAcceptedTermsOfUseResponse(
    @b_2("version") val version: Int,
    @b_2("url") val url: String,
    @b_2("createdAt") val createdAt: c_2,
)
