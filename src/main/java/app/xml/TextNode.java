/*
 * A token holding one text string. clear sets the text to null, and toString returns it unchanged,
 * so it can return null.
 */
package app.xml;

import tokens.Token;

public class TextNode extends Token {
    public String text;

    public TextNode(int type, int unused) {
        super(type, unused);
    }

    @Override
    public final Token clear() {
        this.text = null;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
