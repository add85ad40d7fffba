/*
 * A b_2 implementation whose b method returns the items beneath a node, with the strategy chosen
 * by kind; the shared nodeChildren instance uses kind 0.
 */
package app.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import rp.a0_2;
import rp.d_2;

import up.Q_2;

import uq.b_2;

public final class NodeChildrenMapper implements b_2 {
    public static final NodeChildrenMapper nodeChildren = new NodeChildrenMapper(0);
    public final int kind;

    public NodeChildrenMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable b(Object node) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the node to Q_2, takes its g() collection and returns a new list
                // holding a() of each element, in iteration order.
                a0_2 container = (a0_2) node;
                int i = bq.e_2.a;
                Collection children = ((Q_2) container).g();
                ArrayList mapped = new ArrayList<>(CollectionsKt.y(children));
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    mapped.add(((Q_2) ((a0_2) it.next())).a());
                }
                return mapped;
            default:
                d_2 hierarchy = (d_2) node;
                // Other kinds read g() from a d_2 node; a null node or a null collection gives an
                // empty list rather than null.
                Collection collection = hierarchy == null ? null : hierarchy.g();
                return collection == null ? CollectionsKt.emptyList() : (Iterable) collection;
        }
    }
}
