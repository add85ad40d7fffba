/*
 * Defers an annotation lookup for one value parameter. The constructor captures the view model,
 * module descriptor, annotation context, callable kind, parameter index and flags. Later, invoke
 * passes all of them except the view model to loadValueParameterAnnotations, on the member
 * provider reached through the view model's context holder, and returns the result passed through
 * CollectionsKt.C0.
 */
package app.metadata;

import app.annot.AnnotationContext;
import app.module.ModuleDescriptor;
import app.proto.ProtoFlags;
import app.webview2.ContextHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CollectAction implements Function0 {
    public final AnnotationContext $annotationContext;
    public final CallableKind $kind;
    public final ModuleDescriptor $moduleDescriptor;
    public final ProtoFlags $overallFlags;
    public final int $parameterId;
    public final DeeplinkViewModel this$0;

    public CollectAction(DeeplinkViewModel deeplinkViewModel, ModuleDescriptor moduleDescriptor, AnnotationContext annotationContext, CallableKind callableKind, int parameterId, ProtoFlags protoFlags) {
        this.this$0 = deeplinkViewModel;
        this.$moduleDescriptor = moduleDescriptor;
        this.$annotationContext = annotationContext;
        this.$kind = callableKind;
        this.$parameterId = parameterId;
        this.$overallFlags = protoFlags;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeeplinkViewModel deeplinkViewModel = this.this$0;
        ContextHolder contextHolder = deeplinkViewModel.contextHolder;
        // The holder's continuation must be a ClaimRewardContinuation, or the cast throws
        // ClassCastException before any lookup runs.
        return CollectionsKt.C0(((ClaimRewardContinuation) contextHolder.continuation).memberProvider.loadValueParameterAnnotations(this.$moduleDescriptor, this.$annotationContext, this.$kind, this.$parameterId, this.$overallFlags));
    }
}
