/*
 * Four queries keyed by an owning ClassScope. They return the items, the categories, the tags, and
 * the items filtered by a LookupName.
 */
package catalog;

import java.util.Collection;
import java.util.List;

import names.LookupName;
import app.scope.ClassScope;

public interface CatalogSource {
    Collection getItems(ClassScope owner);

    List getCategories(ClassScope owner);

    List getTags(ClassScope owner);

    List filterItems(LookupName predicate, ClassScope owner);
}
