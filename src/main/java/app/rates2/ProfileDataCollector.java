/*
 * Suspend lambda that, given a CoroutineScope, launches one ProfileSectionsSaveContinuation job in
 * it, built from the repository and profile data captured at construction. It returns Unit as soon
 * as that launch call returns.
 */
package app.rates2;

import com.jalronex.domain.entities.data.profile.ProfileData;

import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileRepositoryImpl repository;
    public final ProfileData profileData;
    /**
     * Holds the scope handed to invoke; create copies it onto the new instance and invokeSuspend
     * casts it back.
     */
    public Object value;

    public ProfileDataCollector(ProfileRepositoryImpl profileRepositoryImpl, ProfileData profileData, Continuation continuation) {
        super(2, continuation);
        this.repository = profileRepositoryImpl;
        this.profileData = profileData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The repository and profile data are passed by reference, so every copy made here works
        // on the same two objects.
        ProfileDataCollector profileDataCollector = new ProfileDataCollector(this.repository, this.profileData, continuation);
        profileDataCollector.value = obj;
        return profileDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ProfileDataCollector) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so no job is launched in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineBuilders.launch(coroutineScope, null, null, new ProfileSectionsSaveContinuation(this.repository, this.profileData, null), 3);
        return Unit.INSTANCE;
    }
}
