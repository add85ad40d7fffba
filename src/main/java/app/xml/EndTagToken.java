/*
 * A closing-tag token printed as "</" plus tagName() and ">".
 */
package app.xml;

public final class EndTagToken extends TagToken {
    @Override
    public final String toString() {
        return "</" + tagName() + ">";
    }

    public EndTagToken(int i) {
        super(i);
    }
}
