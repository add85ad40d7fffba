package app.xml;

import com.appsflyer.internal.k_2;

/**
 * toString wraps text between the CDATA start and end markers.
 */
public final class CDataNode extends TextNode {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<![CDATA[");
        return k_2.m(sb, text, "]]>");
    }

    public CDataNode(int type, int unused) {
        super(type, unused);
    }
}
