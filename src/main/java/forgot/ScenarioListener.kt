package forgot

/**
 * The host that opens the forgot-password support sheet for its scenario.
 */
interface ScenarioListener {
    fun showSupportSheet()
}
