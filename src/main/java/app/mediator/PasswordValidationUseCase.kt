package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import app.validation.ValidationManagerImpl
import com.jalronex.domain.entities.data.validate.PasswordValidationData
import com.jalronex.domain.enums.validation.PasswordValidationCondition
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator

class PasswordValidationUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val validationManager: ValidationManager,
    private val consentMediator: ConsentMediator
): BaseMediator(authMediator, serverStatusRepository) {

    fun validatePassword(password: String): PasswordValidationData {
        // The password rules live on the concrete validation manager
        validationManager as ValidationManagerImpl
        // Every rule runs on each call, and each result is paired with its condition in a fixed
        // order.
        val validations = listOf(
            PasswordValidationCondition.LENGTH to ValidationManagerImpl.lengthRule.check(password),
            PasswordValidationCondition.DIGIT to ValidationManagerImpl.digitRule.check(password),
            PasswordValidationCondition.CHAR_LOWERCASE to ValidationManagerImpl.lowercaseRule.check(password),
            PasswordValidationCondition.CHAR_UPPERCASE to ValidationManagerImpl.uppercaseRule.check(password),
            PasswordValidationCondition.SPECIAL_SYMBOL to ValidationManagerImpl.specialSymbolRule.check(password)
        )
        // Valid only when all five rules pass; the full list is returned either way.
        val isPasswordValid = validations.all { it.second }
        return PasswordValidationData(isPasswordValid, validations)
    }

}
