package app.comparators

import com.jalronex.domain.enums.validation.PasswordValidationCondition

/**
 * Orders the password rules of a validation result by the rule (the pairs' first value), as the
 * password screens list them. Kind 20 is the one the password-create screen uses.
 */
class ConditionComparator(private val kind: Int) : Comparator<Pair<PasswordValidationCondition, Boolean>> {
    override fun compare(a: Pair<PasswordValidationCondition, Boolean>, b: Pair<PasswordValidationCondition, Boolean>): Int =
        compareValues(a.first, b.first)
}
