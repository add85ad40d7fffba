/*
 * A value object that pairs a field name with a map from annotation types to annotation instances.
 * Equality and hashing use both the name and the whole map, so two descriptors with the same name
 * but different properties are not equal. of makes a descriptor with an empty map, and builder
 * returns a DataHolder seeded with the name and 16. name must not be null, because equals and
 * hashCode call methods on it.
 */
package data.encoding;

import app.core4.DataHolder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<? extends Annotation>, Annotation> properties;

    public FieldDescriptor(String str, Map<Class<? extends Annotation>, Annotation> map) {
        this.name = str;
        this.properties = map;
    }

    public static DataHolder builder(String str) {
        // Returns a DataHolder rather than a FieldDescriptor.
        return new DataHolder(str, 16);
    }

    public static FieldDescriptor of(String str) {
        // The shared empty map cannot be modified, so a descriptor made here never carries
        // properties.
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final Annotation getProperty(Class<? extends Annotation> cls) {
        // Returns null when the map has no entry for that annotation type, as it always does for
        // descriptors made with of.
        return this.properties.get(cls);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Multiplies the name's hash by 31 and adds the map's hash, so equal descriptors, which
        // need equal names and equal maps, get equal hashes.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints only the annotation values, not their key classes.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
