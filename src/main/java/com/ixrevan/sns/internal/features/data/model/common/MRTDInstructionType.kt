/*
 * Lists MRTD instruction variants, one eCard and five ePassport pages or covers, each paired with
 * its external string value.
 */
package com.ixrevan.sns.internal.features.data.model.common

internal enum class MRTDInstructionType(val value: String) {
    ECard("eCard"),
    EPassportDataPage("ePassportDataPage"),
    EPassportBackCoverInside("ePassportBackCoverInside"),
    EPassportBackCoverOutside("ePassportBackCoverOutside"),
    EPassportFrontCoverInside("ePassportFrontCoverInside"),
    EPassportFrontCoverOutside("ePassportFrontCoverOutside")
}
