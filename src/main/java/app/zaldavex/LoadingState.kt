package app.zaldavex

/** Where the sell screen's asset list stands: loading, loaded, failed, or loaded with no assets. */
enum class LoadingState {
    LOADING,
    LOADED,
    ERROR,
    EMPTY,
}
