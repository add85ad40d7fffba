/*
 * fetchResponse gets raw bytes from the EventSource and wraps them in a Counter together with the
 * proxy flag. It then picks a result by checking, in order, whether there is a body, whether the
 * Counter reported an error and whether it decoded a response. A TimestampDelta made from the
 * timeout before the request is consulted only for failures. The static lastSlot and nextSlot, and
 * the shared SharedCounters fields, are stepped modulo 128 along each path.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;
import com.zalmeza.android.fpjs_pro.UnsupportedError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Turns the executor's raw bytes into Success with a ZalmeZaProResponse or Failure with an
 * Error. A network failure becomes ClientTimeout once the time budget is spent.
 */
public final class ResponseFetcher implements ResponseSource {
    /**
     * Two slots that are only ever set from each other plus a constant, modulo 128, at the
     * branches near the end of fetchResponse.
     */
    public static int lastSlot;
    public static int nextSlot;
    public final EventSource source;
    /**
     * Handed to each Counter built from a response, together with that response's bytes.
     */
    public final boolean useProxy;

    static {
        init2();
        init();
        lastSlot = 0;
        nextSlot = 1;
    }

    public ResponseFetcher(EventSource source, boolean useProxy) {
        this.source = source;
        this.useProxy = useProxy;
    }

    public static void init() {
    }

    public static void init2() {
    }

    @Override
    public final SafeResult fetchResponse(ApiRequest apiRequest, Integer timeout, Function0 firstCallback, Function0 secondCallback) {
        // Created from the timeout before the request is sent. delta() later gives the remaining
        // budget, or null.
        TimestampDelta delta = TimestampDelta.Factory.create(timeout);
        // The same timeout value is passed for both timing parameters of provide.
        ByteHolder responseHolder = this.source.provide(apiRequest, timeout, timeout, firstCallback, secondCallback);
        Counter counter = new Counter(responseHolder.getBytes(), this.useProxy);
        int step = SharedCounters.secondary + 111;
        SharedCounters.primary = step % 128;
        SafeResult result;
        resolved:
        {
            hasBody:
            {
                if (step % 2 != 0) {
                    byte[] body = counter.getBody();
                    int unused = 96 / 0;
                    if (body != null) {
                        break hasBody;
                    }
                } else if (counter.getBody() != null) {
                    break hasBody;
                }
                // A null body becomes this network-error UnsupportedError, which is a type the
                // timeout check at the end can turn into ClientTimeout.
                UnsupportedError networkError = new UnsupportedError("Network error. Check your connection or the endpoint URL");
                result = new Err<>(networkError);
                int secondary = SharedCounters.secondary;
                // (s & 15) + (s | 15) equals s + 15.
                int mixed = (secondary & 15) + (secondary | 15);
                SharedCounters.primary = mixed % 128;
                if (mixed % 2 != 0) {
                    throw null;
                }
                break resolved;
            }
            // The error is read before decoding. The result is Ok only when this error is null and
            // dispatch returns a non-null response.
            com.zalmeza.android.fpjs_pro.Error component9_ = counter.getError();
            Object[] args = {counter};
            int firstKey = DispatchSeed.next();
            int secondKey = DispatchSeed.next();
            // dispatch gets the Counter in args along with key values. Its result is cast to
            // ZalmeZaProResponse and may be null.
            ZalmeZaProResponse zalmeZaProResponse = (ZalmeZaProResponse) Counter.dispatch(args, DispatchSeed.next(), DispatchSeed.next(), firstKey, secondKey,
                    -968658583, 968658583);
            if (component9_ == null) {
                int primary = SharedCounters.primary;
                // ((p | 5) << 1) - (p ^ 5) equals p + 5, so a primary of 10 sets secondary to 15.
                SharedCounters.secondary = (((primary | 5) << 1) - (primary ^ 5)) % 128;
                if (zalmeZaProResponse != null) {
                    Ok success = new Ok<>(zalmeZaProResponse);
                    int primaryNow = SharedCounters.primary;
                    SharedCounters.secondary = ((primaryNow & 67) + (primaryNow | 67)) % 128;
                    result = success;
                    break resolved;
                }
            }
            // The error is read again for the failure path, which covers both a reported error and
            // a missing response. If neither gave an error, for example no error and a null
            // response, UnknownError is used.
            com.zalmeza.android.fpjs_pro.Error recovered = counter.getError();
            if (recovered == null) {
                recovered = new com.zalmeza.android.fpjs_pro.UnknownError();
                int secondary = SharedCounters.secondary;
                SharedCounters.primary = ((secondary & 93) + (secondary | 93)) % 128;
            }
            result = new Err<>(recovered);
            int tail = SharedCounters.secondary + 103;
            SharedCounters.primary = tail % 128;
            if (tail % 2 != 0) {
                int unused = 21 / 0;
            }
        }

        // Ok results return straight away, so the timeout handling below applies only to failures.
        if (result instanceof Ok) {
            nextSlot = (lastSlot + 81) % 128;
            return result;
        }
        // A SafeResult here is expected to be Ok or Err; any other type raises
        // NoWhenBranchMatchedException.
        if (!(result instanceof Err))
            throw new NoWhenBranchMatchedException();

        lastSlot = (nextSlot + 53) % 128;
        com.zalmeza.android.fpjs_pro.Error failure = (com.zalmeza.android.fpjs_pro.Error) ((Err) result).getError();
        // Only an UnsupportedError, whether the network error above or one from the Counter, can
        // be replaced by ClientTimeout; every other error keeps its type.
        if (failure instanceof UnsupportedError) {
            Number remainingMs = delta.delta();
            // When the delta is null there is no budget to check, and the original failure is
            // returned.
            if (remainingMs != null) {
                int localLast = nextSlot + 115;
                lastSlot = localLast % 128;
                // A spent budget is treated as a timeout; remaining < 1 ms, so exactly 0 ms left
                // counts as a timeout.
                if (remainingMs.longValue() < 1L) {
                    int last = lastSlot;
                    nextSlot = (((last | 45) << 1) - (last ^ 45)) % 128;
                    // With 1 ms or more left, the original UnsupportedError is kept instead.
                    failure = new ClientTimeout();
                    int next = nextSlot;
                    lastSlot = (((next | 5) << 1) - (next ^ 5)) % 128;
                }
            } else {
                lastSlot = (nextSlot + 83) % 128;
            }
        }
        return new Err<>(failure);
    }
}
