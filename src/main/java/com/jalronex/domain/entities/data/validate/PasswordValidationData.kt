/*
 * Carries an overall password validity plus, for each listed condition, whether that condition was
 * met.
 */
package com.jalronex.domain.entities.data.validate

import com.jalronex.domain.enums.validation.PasswordValidationCondition

data class PasswordValidationData(
    val isValid: Boolean,
    val conditionList: List<Pair<PasswordValidationCondition, Boolean>>
) {
}
