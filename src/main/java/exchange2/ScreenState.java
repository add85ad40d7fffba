/*
 * A marker interface for exchange screen states; it declares no members and adds no behaviour.
 */
package exchange2;

public interface ScreenState {
}
