/*
 * A sealed set of story series, each exposing a fixed string identifier through value.
 */
package com.jalronex.domain.enums.stories

sealed interface SeriesId {
    val value: String

    data object KycEducation : SeriesId {
        override val value = "kyc-education"
    }

    data object ZeroFees : SeriesId {
        override val value = "zero-fees"
    }
}
