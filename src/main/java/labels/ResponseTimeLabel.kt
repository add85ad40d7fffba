package labels

/**
 * The support chat's expected response time as a message (app.schedule: within/about a number of
 * minutes, hours or days, or a range of them): the string resource that words it, and the variant
 * the subclasses pass with it.
 */
abstract class ResponseTimeLabel(val stringRes: Int, val variant: Int)
