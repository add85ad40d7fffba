/*
 * Single-method contract returning an untyped value on each get call.
 */
package app.util.provider;

public interface ValueProvider {
    Object get();
}
