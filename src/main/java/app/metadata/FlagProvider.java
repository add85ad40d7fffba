/*
 * Supplies one flag as a boxed Boolean, so null is a possible result.
 */
package app.metadata;

public interface FlagProvider {
    Boolean getFlag();
}
