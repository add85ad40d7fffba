/*
 * Wraps the AML check's AmlStatus result for a profile.
 */
package com.jalronex.domain.entities.data.profile

import com.jalronex.domain.enums.aml.AmlStatus

data class ProfileAmlData(
    val result: AmlStatus
)
