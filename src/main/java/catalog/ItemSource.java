/*
 * Lookups over class names: the elements of a ClassNameHolder, a match test against a LookupName,
 * and the resolution of a ClassId to a ClassScope.
 */
package catalog;

import java.util.Collection;

import app.names.ClassId;
import app.names.ClassNameHolder;
import names.LookupName;
import app.scope.ClassScope;

public interface ItemSource {
    Collection getElements(ClassNameHolder target);

    boolean matches(ClassNameHolder target, LookupName name);

    ClassScope resolve(ClassId id);
}
