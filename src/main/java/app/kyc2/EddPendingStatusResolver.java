/*
 * Maps a pending flag and a profile to the EDD banner to show, or to null for none. invoke copies
 * both arguments into a new instance with arity 3 and evaluates it at once, returning the banner
 * without suspending.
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

public final class EddPendingStatusResolver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean pending;
    public ProfileInfoData profile;

    public EddPendingStatusResolver(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null flag throws NullPointerException on unboxing before any instance is built.
        boolean flag = (Boolean) obj;
        ProfileInfoData profileInfoData = (ProfileInfoData) obj2;
        Continuation continuation = (Continuation) obj3;
        EddPendingStatusResolver eddPendingStatusResolver = new EddPendingStatusResolver(3, continuation);
        eddPendingStatusResolver.pending = flag;
        eddPendingStatusResolver.profile = profileInfoData;
        return eddPendingStatusResolver.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        boolean pending = this.pending;
        ProfileInfoData profile = this.profile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The status is read before pending is checked, so profile and its additional info must be
        // non-null even when pending is false.
        SumsubVerificationStatus sumsubVerificationStatus = profile.getAdditionalInfo().getSumsubVerificationStatus();
        // Example: pending true with EDD_NONPEP_PENDING gives PENDING, with EDD_SUBMITTED gives
        // SUBMITTED, and with any other status gives null; pending false gives null whatever the
        // status.
        return pending ? sumsubVerificationStatus == SumsubVerificationStatus.EDD_NONPEP_PENDING ? EddBanner.PENDING : sumsubVerificationStatus == SumsubVerificationStatus.EDD_SUBMITTED ? EddBanner.SUBMITTED : null : null;
    }
}
