/*
 * Extends the member loaders with function and property annotation lookups. Each takes a module
 * descriptor, a proto type table and the Identifiable target, and returns an untyped Object.
 */
package app.metadata;

import app.module.ModuleDescriptor;
import app.proto.ProtoTypeTable;
import app.typesys.Identifiable;

public interface AnnotationLoader extends MemberProvider {
    Object loadFunctionAnnotations(ModuleDescriptor moduleDescriptor, ProtoTypeTable protoTypeTable, Identifiable identifiable);

    Object loadPropertyAnnotations(ModuleDescriptor moduleDescriptor, ProtoTypeTable protoTypeTable, Identifiable identifiable);
}
