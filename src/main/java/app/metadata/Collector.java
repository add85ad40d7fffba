/*
 * Declares callbacks that add a class scope's members to a caller's list and collect names from a
 * NameResolver.
 */
package app.metadata;

import app.protoref.ClassScope;
import app.protoref.NameResolver;

import java.util.ArrayList;

public interface Collector {

    public static final ConfirmEvent EVENT = new ConfirmEvent(7);

    void collectMembers(ClassScope classScope, ArrayList arrayList);

    void collectNames(NameResolver nameResolver);
}
