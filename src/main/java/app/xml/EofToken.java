/*
 * An end-of-input token of type 6; it holds no data, so clear does nothing.
 */
package app.xml;

import tokens.Token;

public final class EofToken extends Token {
    public EofToken() {
        super(6, 1);
    }

    @Override
    public final Token clear() {
        return this;
    }
}
