package tokens;

/**
 * A token of app.xml's tokenizer: its kind (1 doctype, 4 comment, 6 end of file...), and a clear
 * that empties it for reuse.
 */
public abstract class Token {
    public final int type;

    protected Token(int type, int unused) {
        this.type = type;
    }

    public abstract Token clear();

    /** Empties a token's builder in place, so it can be filled again. */
    public static void clearBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }
}
