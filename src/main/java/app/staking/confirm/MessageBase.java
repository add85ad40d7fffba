/*
 * Abstract base holding one message string, fixed at construction.
 */
package app.staking.confirm;

public abstract class MessageBase {
    public final String message;

    public MessageBase(String message) {
        this.message = message;
    }
}
