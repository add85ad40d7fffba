package app.support2

/**
 * The outline of a BadgeDrawable: a plain stroke or a filled border.
 */
abstract class BadgeBorder
