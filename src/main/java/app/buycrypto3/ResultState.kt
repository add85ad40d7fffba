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
}
