/*
 * Marker for callback data; extending Serializable lets payloads use Java serialization.
 */
package app.util.callback;

import java.io.Serializable;

public interface Payload extends Serializable {
}
