package app.savecard

/**
 * One class serves both callbacks, and the result value is ignored.
 */
class SaveCardResultHandler(
    private val branch: Int,
    private val viewModel: SaveCardViewModel,
) : (Any) -> Unit {
    // Branch 0 handles the success result, any other branch the failure
    override operator fun invoke(result: Any) {
        when (branch) {
            0 -> viewModel.updateState { playCelebrationEffect() }
            else -> viewModel.updateState { showSaveCardError() }
        }
    }
}
