/*
 * A text node that prints its text inside a CDATA section, closing it with "]]>". Clearing still
 * goes through TextNode, which sets the text to null.
 */
package app.xml;

import app.text.OutlinedStrings;

public final class CDataNode extends TextNode {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<![CDATA[");
        return OutlinedStrings.appendTextAndClose(sb, text, "]]>");
    }

    public CDataNode(int type, int unused) {
        super(type, unused);
    }
}
