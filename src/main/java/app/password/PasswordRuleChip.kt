/*
 * Renders the create-password screen's rules one chip per rule: each ConditionResult's condition
 * picks its text through the private textRes mapping, and its met flag picks the theme's success
 * or placeholder colour. The test tag comes from the condition's name, so a LENGTH rule is tagged
 * password_rule_length.
 */
package app.password

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import com.jalronex.domain.enums.validation.PasswordValidationCondition

/** The password rules as the create-password screen lists them (the state's list). */
val PasswordCreateState.passwordRules: List<ConditionResult> get() = list

/** One password rule: its text, in the success colour once the password meets it. */
@Composable
fun PasswordRuleChip(rule: ConditionResult) {
    // Background comes before padding in the chain, so the rounded surface also covers the padded
    // area around the text.
    Text(
        text = stringResource(rule.condition.textRes()),
        modifier = Modifier
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("password_rule_${rule.condition.name.lowercase()}"),
        style = LocalAppTypography.current.caption14,
        color = if (rule.met) LocalAppColors.current.success else LocalAppColors.current.placeholder,
    )
}

/**
 * The when has no else branch, so adding a PasswordValidationCondition value fails to compile
 * until it is given a string here.
 */
private fun PasswordValidationCondition.textRes(): Int = when (this) {
    PasswordValidationCondition.SPECIAL_SYMBOL -> R.string.password_rule_special_symbol
    PasswordValidationCondition.CHAR_LOWERCASE -> R.string.password_rule_lowercase
    PasswordValidationCondition.LENGTH -> R.string.password_rule_length
    PasswordValidationCondition.DIGIT -> R.string.password_rule_digit
    PasswordValidationCondition.CHAR_UPPERCASE -> R.string.password_rule_uppercase
}
