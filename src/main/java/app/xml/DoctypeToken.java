/*
 * A doctype token of type 1 that holds the name, public id and system id in three StringBuilders,
 * which live as long as the token. clear empties all three in place and returns the same token, so
 * it can be reused for the next doctype.
 */
package app.xml;

import tokens.Token;

public final class DoctypeToken extends Token {
    public final StringBuilder name;
    public final StringBuilder publicId;
    public final StringBuilder systemId;

    public DoctypeToken() {
        super(1, 1);
        this.name = new StringBuilder();
        this.publicId = new StringBuilder();
        this.systemId = new StringBuilder();
    }

    @Override
    public final Token clear() {
        Token.clearBuilder(this.name);
        Token.clearBuilder(this.publicId);
        Token.clearBuilder(this.systemId);
        return this;
    }

}
