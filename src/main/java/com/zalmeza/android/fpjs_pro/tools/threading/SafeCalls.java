package com.zalmeza.android.fpjs_pro.tools.threading;

import com.zalmeza.android.fpjs_pro_internal.Err;
import com.zalmeza.android.fpjs_pro_internal.Ok;
import com.zalmeza.android.fpjs_pro_internal.SafeResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs a signal reader on a worker thread and waits for it at most a given time, so that a reader
 * that hangs or throws ends as a failure instead of holding up the others. The readers reach these
 * helpers through MethodCache by the names the optimiser gave them, with the leading arguments'
 * defaults chosen by a bit mask (bit 1 the time limit).
 */
public final class SafeCalls {
    /** The time limit a reader gets when its caller leaves it to the default. */
    public static final long DEFAULT_TIMEOUT_MS = 1000L;

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "zalmeza-signal");
        thread.setDaemon(true);
        return thread;
    });

    private SafeCalls() {
    }

    /** Ok with the block's value, or Err with what it threw, or a TimeoutException once the limit passes. */
    public static SafeResult runWithTimeout(long timeoutMs, Function1 block) {
        SafeWithTimeoutProContext context = new SafeWithTimeoutProContext(System.currentTimeMillis() + timeoutMs);
        Future<Object> future = WORKERS.submit(() -> block.invoke(context));
        try {
            return new Ok<>(future.get(timeoutMs, TimeUnit.MILLISECONDS));
        } catch (ExecutionException e) {
            return new Err<>(e.getCause() != null ? e.getCause() : e);
        } catch (Throwable e) {
            future.cancel(true);
            return new Err<>(e);
        }
    }

    private static long timeout(long timeoutMs, int mask) {
        return (mask & 1) != 0 ? DEFAULT_TIMEOUT_MS : timeoutMs;
    }

    /** The block's value, or a kotlin.Result failure holding what went wrong. */
    public static Object setPivotYN16904(long timeoutMs, boolean flagA, boolean flagB, Function0 block, int mask, Object marker) {
        SafeResult result = runWithTimeout(timeout(timeoutMs, mask), context -> block.invoke());
        return result instanceof Ok ? ((Ok) result).getValue() : ResultKt.createFailure((Throwable) ((Err) result).getError());
    }

    public static SafeResult setPivotYN16904(long timeoutMs, Function0 block, int mask, Object marker) {
        return runWithTimeout(timeout(timeoutMs, mask), context -> block.invoke());
    }

    public static SafeResult vD14832N6715(long timeoutMs, boolean flagA, boolean flagB, Function1 block, int mask, Object marker) {
        return runWithTimeout(timeout(timeoutMs, mask), block);
    }
}
