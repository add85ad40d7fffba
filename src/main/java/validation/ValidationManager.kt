package validation

/**
 * The input validator that the graph hands to the use cases; callers cast it to the validator
 * whose rules they need.
 */
interface ValidationManager
