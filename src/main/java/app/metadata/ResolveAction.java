/*
 * Defers an annotation lookup with two modes chosen by the action code: 0 loads extension receiver
 * annotations, and every other value loads member annotations. Both modes resolve a module
 * descriptor from the context holder's type reference through the view model. They then ask the
 * member provider on the holder's ClaimRewardContinuation, using the captured annotation context
 * and callable kind.
 */
package app.metadata;

import app.annot.AnnotationContext;
import app.module.ModuleDescriptor;
import app.protoref.TypeRef;
import app.webview2.ContextHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ResolveAction implements Function0 {
    public final AnnotationContext $annotationContext;
    public final CallableKind $kind;
    public final int action;
    public final DeeplinkViewModel this$0;

    public ResolveAction(DeeplinkViewModel deeplinkViewModel, AnnotationContext annotationContext, CallableKind callableKind, int action) {
        this.action = action;
        this.this$0 = deeplinkViewModel;
        this.$annotationContext = annotationContext;
        this.$kind = callableKind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, action codes 1 and -5 both take the default branch.
        switch (this.action) {
            case 0:
                DeeplinkViewModel deeplinkViewModel = this.this$0;
                ContextHolder contextHolder = deeplinkViewModel.contextHolder;
                // When no module resolves, nothing is looked up, and the branch returns an empty
                // list instead of null.
                ModuleDescriptor moduleDescriptorResolveModule = deeplinkViewModel.resolveModule((TypeRef) contextHolder.typeRef);
                // Only this branch passes the loader's result through CollectionsKt.C0; the member
                // branch returns the provider's list as is.
                List listLoadExtensionReceiverAnnotations = moduleDescriptorResolveModule != null ? CollectionsKt.C0(((ClaimRewardContinuation) contextHolder.continuation).memberProvider.loadExtensionReceiverAnnotations(moduleDescriptorResolveModule, this.$annotationContext, this.$kind)) : null;
                return listLoadExtensionReceiverAnnotations == null ? CollectionsKt.emptyList() : listLoadExtensionReceiverAnnotations;
            default:
                DeeplinkViewModel deeplinkViewModel2 = this.this$0;
                ContextHolder contextHolder2 = deeplinkViewModel2.contextHolder;
                ModuleDescriptor moduleDescriptorResolveModule2 = deeplinkViewModel2.resolveModule((TypeRef) contextHolder2.typeRef);
                // The continuation must be a ClaimRewardContinuation, otherwise the cast throws
                // ClassCastException.
                List listLoadMemberAnnotations = moduleDescriptorResolveModule2 != null ? ((ClaimRewardContinuation) contextHolder2.continuation).memberProvider.loadMemberAnnotations(moduleDescriptorResolveModule2, this.$annotationContext, this.$kind) : null;
                return listLoadMemberAnnotations == null ? CollectionsKt.emptyList() : listLoadMemberAnnotations;
        }
    }
}
