/*
 * Names the four callable forms the annotation loaders accept: function, property, getter and
 * setter.
 */
package app.metadata;

public enum CallableKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER
}
