/*
 * A raw ArrayList subtype whose constructor only presizes its capacity.
 */
package app.xml;

import java.util.ArrayList;

public final class NodeList extends ArrayList {
    public NodeList(int expectedSize) {
        super(expectedSize);
    }
}
