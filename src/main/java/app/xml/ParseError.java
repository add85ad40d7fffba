/*
 * A parse problem with a position and a message. Kind 0 builds its message with String.format and
 * prints as "position: message". Kind 1 stores the message as given and prints Object's default
 * text.
 */
package app.xml;

public final class ParseError {
    public final int kind;
    public int position;
    public String errorMessage;

    /**
     * Leaves the message null and the position 0, so toString gives "0: null".
     */
    public ParseError() {
        this.kind = 0;
    }

    public ParseError(String msg, int position, Object[] args) {
        this.kind = 0;
        // For example, ("Unexpected %s", 5, {"x"}) prints as "5: Unexpected x".
        this.errorMessage = String.format(msg, args);
        this.position = position;
    }

    public ParseError(int position, String errorMessage) {
        this.kind = 1;
        this.position = position;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return position + ": " + this.errorMessage;
            default:
                return super.toString();
        }
    }
}
