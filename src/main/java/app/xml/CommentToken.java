/*
 * A comment token of type 4 whose text builds up in a reusable StringBuilder. clear empties the
 * builder and returns the same token, and toString wraps the text in comment markers.
 */
package app.xml;

import tokens.Token;

public final class CommentToken extends Token {
    public final StringBuilder content = new StringBuilder();

    public CommentToken() {
        super(4, 1);
    }

    @Override
    public final Token clear() {
        Token.clearBuilder(this.content);
        return this;
    }

    @Override
    public final String toString() {
        return "<!--" + this.content.toString() + "-->";
    }
}
