/*
 * Pairs one password validation condition with whether the password meets it.
 */
package app.password

import com.jalronex.domain.enums.validation.PasswordValidationCondition

class ConditionResult(
    val met: Boolean,
    val condition: PasswordValidationCondition
)
