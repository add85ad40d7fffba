/*
 * Emits OpenMainWithActionEffect with the challengeID query parameter of the view model's current
 * URI, which may be null.
 */
package app.deeplink

class ChallengeDeeplinkHandler(
    private val viewModel: DeeplinkViewModel,
) {
    suspend fun handle() {
        val uri = viewModel.uri

        viewModel.emit(
            OpenMainWithActionEffect(
                challengeUuid = uri.getQueryParameter("challengeID"),
            ),
        )
    }
}
