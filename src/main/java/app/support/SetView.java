/*
 * A collection that can also expose its contents as a Set through keySet.
 */
package app.support;

import java.util.Collection;
import java.util.Set;

public interface SetView extends Collection {
  Set keySet();
}
