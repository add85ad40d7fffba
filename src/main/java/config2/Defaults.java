/*
 * Class with no state whose shared instance is the static INSTANCE.
 */
package config2;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
