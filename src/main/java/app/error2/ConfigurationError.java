/*
 * A Throwable subtype with no members; catch (Exception) does not catch it.
 */
package app.error2;

public final class ConfigurationError extends Throwable {
}
