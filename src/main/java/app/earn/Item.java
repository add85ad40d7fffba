/*
 * Contract for entries that expose a String id through getId.
 */
package app.earn;

public interface Item {
    String getId();
}
