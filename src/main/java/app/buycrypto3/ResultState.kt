package app.buycrypto3

/**
 * Where the list of crypto to buy stands: still loading, loaded, or searched with or without
 * matches.
 */
enum class ResultState {
    LOADING,
    SUCCESS,
    NO_RESULTS,
    DONE,

    /** The list could not be loaded: the chooser offers a retry. */
    ERROR;

    companion object {
        /** No currency can be bought: the chooser's empty screen. */
        val EMPTY: ResultState get() = NO_RESULTS
    }
}
