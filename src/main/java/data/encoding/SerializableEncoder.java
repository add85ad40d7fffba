/*
 * A marker subtype of ObjectEncoder that declares no further methods.
 */
package data.encoding;

public interface SerializableEncoder extends ObjectEncoder {
}
