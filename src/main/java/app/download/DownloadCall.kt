package app.download

/**
 * A download cache whose journal can fail to write; [hasErrors] is set once a write fails, so the
 * cache rebuilds its journal before trusting it again.
 */
interface DownloadCall {
    var hasErrors: Boolean
}
