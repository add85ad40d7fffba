/*
 * PasswordValidationUseCase.validatePassword returns isValid and a conditionList of (condition,
 * passed) pairs naming every PasswordValidationCondition. `failed` keeps the conditions whose flag
 * is false. The mediators and the ItemModel are dynamic proxies that answer null to every call,
 * and the rules work without them.
 */
package app.mediator

import app.rates2.MetaRepository
import app.ui.viewmodel.InputValidator
import com.jalronex.domain.enums.validation.PasswordValidationCondition
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import marks.ItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The rules a new password must meet on the password-create screen of sign-up. */
class PasswordRulesTest {

    /** The mediators are only handed to the base; the rules never call them. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * MetaRepository wraps the ItemModel proxy. InputValidator is the only real collaborator
     * passed in.
     */
    private val useCase = PasswordValidationUseCase(MetaRepository(unused<ItemModel>()), unused<AuthMediator>(), InputValidator(), unused<ConsentMediator>())

    private fun failed(password: String) =
        useCase.validatePassword(password).conditionList.filterNot { it.second }.map { it.first }.toSet()

    @Test
    fun `a password passes only when every rule does, and each broken rule is named`() {
        assertTrue(useCase.validatePassword("Secret12!").isValid)
        // The set of named conditions equals all entries, so every rule is reported, passed or
        // not.
        assertEquals(PasswordValidationCondition.entries.toSet(), useCase.validatePassword("Secret12!").conditionList.map { it.first }.toSet())

        assertFalse(useCase.validatePassword("Se12!").isValid)
        // "Se12!" has 5 characters and breaks only LENGTH.
        assertEquals(setOf(PasswordValidationCondition.LENGTH), failed("Se12!"))
        // 9 + 24 = 33 characters also breaks LENGTH, so there is an upper bound too.
        assertEquals(setOf(PasswordValidationCondition.LENGTH), failed("Secret12!" + "x".repeat(24)))
        assertEquals(setOf(PasswordValidationCondition.DIGIT), failed("Secretxx!"))
        // Digits and a symbol only: both letter-case rules fail together.
        assertEquals(setOf(PasswordValidationCondition.CHAR_LOWERCASE, PasswordValidationCondition.CHAR_UPPERCASE), failed("12345678!"))
        assertEquals(setOf(PasswordValidationCondition.SPECIAL_SYMBOL), failed("Secret123"))
    }
}
