/*
 * Password conditions; each order value equals its ordinal plus one.
 */
package com.jalronex.domain.enums.validation

enum class PasswordValidationCondition(val order: Int) {
    SPECIAL_SYMBOL(1),
    CHAR_LOWERCASE(2),
    LENGTH(3),
    DIGIT(4),
    CHAR_UPPERCASE(5),
}
