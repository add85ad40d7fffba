package com.jalronex.domain.entities.data.profile

/** A remediation request the user answered: the request's and the answer's ids. */
data class RemediationInfo(val requestId: String, val answerId: String)
