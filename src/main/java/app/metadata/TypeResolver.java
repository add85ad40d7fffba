/*
 * Declares one lookup that maps proto class data, a string and two type parameters to an
 * Identifiable classifier.
 */
package app.metadata;

import app.proto.ProtoClassData;
import app.typesys.Identifiable;
import app.typesys.TypeParameter;

public interface TypeResolver {
    Identifiable resolveClassifier(ProtoClassData protoClassData, String str, TypeParameter typeParameter, TypeParameter typeParameter2);
}
