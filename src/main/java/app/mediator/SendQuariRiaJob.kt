/*
 * Holds a mediator and an e-mail; run sends the e-mail through sendQuariRia.
 */
package app.mediator

class SendQuariRiaJob(

    private val useCase: app.base.BaseMediator,
    private val email: String
) {

    suspend fun run() {
        useCase.authMediator.sendQuariRia(email)
    }

}
