/*
 * Checks a password against five rule patterns and reports both the overall verdict and each
 * rule's result.
 */
package app.mediator

import app.base.BaseMediator
import validation.ValidationManager
import app.rates2.MetaRepository
import app.ui.viewmodel.InputValidator
import com.jalronex.domain.entities.data.validate.PasswordValidationData
import com.jalronex.domain.enums.validation.PasswordValidationCondition
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator

class PasswordValidationUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val validationManager: ValidationManager,
    val consentMediator: ConsentMediator
): BaseMediator(authMediator, serverStatusRepository) {

    /**
     * The cast below throws ClassCastException when the manager is not an InputValidator, before
     * any pattern is checked.
     */
    fun validatePassword(password: String): PasswordValidationData {
        // The password rules live on the concrete validation manager
        validationManager as InputValidator
        // The pairs keep this order in the returned list, LENGTH first and SPECIAL_SYMBOL last.
        val validations = listOf(
            PasswordValidationCondition.LENGTH to InputValidator.passwordLengthPattern.matches(password),
            PasswordValidationCondition.DIGIT to InputValidator.digitPattern.matches(password),
            PasswordValidationCondition.CHAR_LOWERCASE to InputValidator.lowercasePattern.matches(password),
            PasswordValidationCondition.CHAR_UPPERCASE to InputValidator.uppercasePattern.matches(password),
            PasswordValidationCondition.SPECIAL_SYMBOL to InputValidator.specialCharPattern.matches(password)
        )
        // Valid only when all five patterns match; if only the special-symbol pattern fails, the
        // verdict is false while four pairs stay true.
        val isPasswordValid = validations.all { it.second }
        return PasswordValidationData(isPasswordValid, validations)
    }

}
