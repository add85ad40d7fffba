/*
 * Holds BuyEvent.CLASS_NAME under the constant DEFAULT and nothing else.
 */
package catalog;

import app.buy.BuyEvent;
import app.names.ClassNameHolder;

public abstract class DefaultSpec {
    public static final ClassNameHolder DEFAULT = BuyEvent.CLASS_NAME;
}
