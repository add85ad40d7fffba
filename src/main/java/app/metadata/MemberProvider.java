/*
 * Declares loaders that turn proto metadata into annotation and member lists for classes,
 * constants, callables, extension receivers, members, scopes, type aliases, types and value
 * parameters. Callable lookups take a module descriptor together with an annotation context and a
 * CallableKind. ResolveAction and CollectAction reach the extension receiver, member and value
 * parameter loaders through a ClaimRewardContinuation.
 */
package app.metadata;

import app.annot.AnnotationContext;
import app.module.ModuleDescriptor;
import app.proto.ProtoCallable;
import app.proto.ProtoClassData;
import app.proto.ProtoFlags;
import app.proto.ProtoTypeTable;
import app.proto.ProtoValue;
import app.protoscope.ContainerScope;

import java.util.ArrayList;
import java.util.List;

public interface MemberProvider {
    ArrayList loadClassAnnotations(ProtoClassData protoClassData, ContainerScope containerScope);

    ArrayList loadConstantAnnotations(ProtoValue protoValue, ContainerScope containerScope);

    List loadExtensionReceiverAnnotations(ModuleDescriptor moduleDescriptor, AnnotationContext annotationContext, CallableKind callableKind);

    List loadMemberAnnotations(ModuleDescriptor moduleDescriptor, AnnotationContext annotationContext, CallableKind callableKind);

    ArrayList loadScopeMembers(BaseResultScope baseResultScope);

    List loadTypeAliasAnnotations(ModuleDescriptor moduleDescriptor, ProtoTypeTable protoTypeTable);

    List loadTypeAnnotations(ModuleDescriptor moduleDescriptor, ProtoTypeTable protoTypeTable);

    /**
     * CollectAction passes its captured parameter index and flags here unchanged.
     */
    List loadValueParameterAnnotations(ModuleDescriptor moduleDescriptor, AnnotationContext annotationContext, CallableKind callableKind, int parameterId, ProtoFlags protoFlags);

    List loadCallableAnnotations(ModuleDescriptor moduleDescriptor, ProtoCallable protoCallable);
}
