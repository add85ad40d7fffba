/*
 * Dismisses the user acquisition flow whose code was given at construction, through the challenge
 * mediator.
 */
package app.kyc2

class DismissAcquisitionFlowAction(
    private val interactor: DashboardViewModel,
    private val code: String
) {
    suspend operator fun invoke() = interactor.interactor
        .challengeMediator
        .dismissUserAcquisitionFlow(code)
}
