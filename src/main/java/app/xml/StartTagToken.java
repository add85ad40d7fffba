/*
 * An opening-tag token that owns an Attributes set. reset, and clear through it, replace the set
 * with a new empty one. toString prints "<name>" when the set is null or empty, and otherwise
 * "<name attrs>".
 */
package app.xml;

import nodes.Attributes;
import tokens.Token;

public final class StartTagToken extends TagToken {

    public StartTagToken(int i) {
        super(i);
    }

    @Override
    public final TagToken reset() {
        super.reset();
        this.attributes = new Attributes();
        return this;
    }

    @Override
    public final Token clear() {
        this.reset();
        return this;
    }

    @Override
    public final String toString() {
        Attributes attributes = this.attributes;
        if (attributes == null || attributes.size <= 0) {
            return "<" + tagName() + ">";
        }
        return "<" + tagName() + " " + this.attributes.toString() + ">";
    }
}
