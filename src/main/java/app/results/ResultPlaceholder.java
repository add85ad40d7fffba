/*
 * Empty final class with no members beyond its default constructor.
 */
package app.results;

public final class ResultPlaceholder {
}
