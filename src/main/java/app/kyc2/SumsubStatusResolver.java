/*
 * Chooses which verification status to report: invoke copies a flag and a profile into a new
 * instance with arity 3 and evaluates it immediately, without suspending.
 */
package app.kyc2;

import com.jalronex.domain.entities.data.profile.ProfileInfoData;
import com.jalronex.domain.enums.aml.SumsubVerificationStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SumsubStatusResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean pending;
    public ProfileInfoData profile;

    public SumsubStatusResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null flag throws NullPointerException on unboxing before any instance is made.
        boolean flag = (Boolean) obj;
        ProfileInfoData profileInfoData = (ProfileInfoData) obj2;
        Continuation continuation = (Continuation) obj3;
        SumsubStatusResolver sumsubStatusResolver = new SumsubStatusResolver(3, continuation);
        sumsubStatusResolver.pending = flag;
        sumsubStatusResolver.profile = profileInfoData;
        return sumsubStatusResolver.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean pending = this.pending;
        ProfileInfoData profile = this.profile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With pending false the result is NOT_INIT and profile is never read, so it may be null;
        // with pending true the profile's own status is returned, for example EDD_SUBMITTED stays
        // EDD_SUBMITTED.
        return !pending ? SumsubVerificationStatus.NOT_INIT : profile.getAdditionalInfo().getSumsubVerificationStatus();
    }
}
