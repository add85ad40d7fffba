/*
 * Single-method contract that maps one value to another, possibly of a different type.
 */
package flow.callback;

public interface ValueTransformer {
    Object transform(Object value);
}
