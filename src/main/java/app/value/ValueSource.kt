package app.value

/**
 * A shown value that may be left empty: [StringValue] holds its text, [EmptyValue] shows nothing.
 */
interface ValueSource

/** No value to show. */
data object EmptyValue : ValueSource
