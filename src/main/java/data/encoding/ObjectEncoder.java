/*
 * A single-method contract that writes a value into a given encoder object and may throw
 * IOException.
 */
package data.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object encoder) throws IOException;
}
