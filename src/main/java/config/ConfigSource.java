package config;

/**
 * Declares no members beyond those it inherits.
 */
public interface ConfigSource extends Ml.b_2 {
}
