/*
 * Forwards the code length and code to the view model's createMimeZaUseCase and returns its
 * result.
 */
package app.otp.verify

internal suspend fun OtpRequestCoroutine(viewModel: ChallengeViewModel, codeLength: Int, code: String) =
        viewModel.createMimeZaUseCase(codeLength, code)
