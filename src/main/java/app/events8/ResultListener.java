/*
 * Callback taking a result key and a map of named values.
 */
package app.events8;

import java.util.Map;

public interface ResultListener {
    void onResult(String key, Map<String, Object> bundle);
}
