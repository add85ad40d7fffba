/*
 * A chainable sink that accepts Strings and booleans. Each call returns a sink and may throw
 * IOException.
 */
package data.encoding;

import java.io.IOException;

public interface StringSink {
    StringSink add(String str) throws IOException;

    StringSink appendBoolean(boolean z) throws IOException;
}
