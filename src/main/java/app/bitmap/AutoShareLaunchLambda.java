/*
 * A two-argument suspend block that reads a Boolean from the $trigger$delegate state and, only
 * when it is true, starts a BitmapLoadingCoroutine in the captured scope, passing it the QR image
 * state and the share-sheet callback. invoke goes through create, which copies the four captured
 * values into a new instance bound to the given continuation, and then runs invokeSuspend on that
 * copy. The block never suspends and always returns Unit.
 */
package app.bitmap;

import app.compose.MutableState;
import app.coroutine.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.state.ImageState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoShareLaunchLambda extends SuspendLambda implements Function2 {
        public final ImageState $qrState;
        public final Function1 $showShareSheet;
        public final MutableState $trigger$delegate;
        public final CoroutineScope $scope;

        public AutoShareLaunchLambda(CoroutineScope coroutineScope, MutableState mutableState, ImageState imageState, Function1 function1, Continuation continuation) {
                super(2, continuation);
                this.$scope = coroutineScope;
                this.$trigger$delegate = mutableState;
                this.$qrState = imageState;
                this.$showShareSheet = function1;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
                // obj is ignored; the copy keeps the same scope, trigger, image state and
                // callback, and only the continuation changes.
                return new AutoShareLaunchLambda(this.$scope, this.$trigger$delegate, this.$qrState, this.$showShareSheet, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // A first argument that is not a CoroutineScope fails here with
                // ClassCastException, before the trigger is read.
                return ((AutoShareLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown here, so the trigger is never checked after a
                // failed resume.
                ResultKt.throwOnFailure(obj);
                float rewardSize = ChallengeRewardContent.rewardSize;
                // The state must hold a Boolean. When it is false, nothing is launched.
                if (((Boolean) this.$trigger$delegate.getValue()).booleanValue()) {
                        BitmapLoadingCoroutine bitmapLoadingCoroutine = new BitmapLoadingCoroutine(this.$qrState, this.$showShareSheet, null);
                        // This block returns Unit right after handing off the work and never
                        // returns COROUTINE_SUSPENDED itself.
                        CoroutineBuilders.launch$default(this.$scope, null, null, bitmapLoadingCoroutine, 3);
                }
                return Unit.INSTANCE;
        }
}
