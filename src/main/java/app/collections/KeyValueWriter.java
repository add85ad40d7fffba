/*
 * Exposes the stored keys and stores a raw List under a string key.
 */
package app.collections;

import java.util.List;
import java.util.Set;

public interface KeyValueWriter {

    Set keys();

    void putList(String key, List values);


}
