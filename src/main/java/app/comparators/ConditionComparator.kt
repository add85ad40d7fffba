package app.comparators

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.validation.PasswordValidationCondition

/**
 * Orders the password rules of a validation result by the rule (the pairs' first value), as the
 * password screens list them. Kind 20 is the one the password-create screen uses; kinds 23 to 29
 * order a history period's rates by time, as the rate mediator's period builder (`RatePeriodBuilder`)
 * hands them to the charts, one kind a period.
 */
class ConditionComparator(private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        in 23..29 -> compareValues((a as RateData).timestamp, (b as RateData).timestamp)
        else -> compareValues(
            (a as Pair<PasswordValidationCondition, Boolean>).first,
            (b as Pair<PasswordValidationCondition, Boolean>).first,
        )
    }
}
