package app.loadmore

/**
 * Where loading the next page stands: under way, failed (a retry is offered) or idle.
 */
enum class LoadMoreStatus {
    LOADING,
    FAILED,
    NONE,
}
