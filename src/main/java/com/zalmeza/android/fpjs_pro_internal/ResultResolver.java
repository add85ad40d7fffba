/*
 * Runs a two-element command, made of ConstantsRegistry.CommandKey's value followed by the entry,
 * through CommandRunner. A Success hands its output string to FileTimestampParser.parse. A Failure
 * is returned unchanged, and any other outcome type raises NoWhenBranchMatchedException. The
 * static flowCounter/flowState pair advances on each call.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ResultResolver {

    public final FileTimestampParser requestHandler;

    public ResultResolver(FileTimestampParser requestHandler) {
        this.requestHandler = requestHandler;
    }

    public final Outcome resolve(String entry) {
        int counter = ResultResolver.flowCounter;
        ResultResolver.flowState = (((counter | 0x59) << 1) - (counter ^ 0x59)) % 128;
        Outcome<String, Throwable> outcome = CommandRunner.run(CollectionsKt.listOf(new String[]{ConstantsRegistry.CommandKey.value(),
                entry}));
        if (outcome instanceof Success) {
            int state = ResultResolver.flowState;
            int step = (state ^ 0x71) + ((state & 0x71) << 1);
            ResultResolver.flowCounter = step % 128;
            int parity = step % 2;
            FileTimestampParser handler = this.requestHandler;
            if (parity == 0) {
                // parse receives the handler and the output string in args. The four keys come
                // from successive OpaqueValues.next() calls, passed as the first, the fourth, then
                // the third and second, so the call order decides which value lands where.
                Object[] args = {handler, (String) ((Success) outcome).value};
                int key0 = OpaqueValues.next();
                int key1 = OpaqueValues.next();
                int key2 = OpaqueValues.next();
                return FileTimestampParser.parse(args, key0, OpaqueValues.next(), 410229080, -410229079, key2, key1);
            }
            Object[] args = {handler, (String) ((Success) outcome).value};
            int key0 = OpaqueValues.next();
            int key1 = OpaqueValues.next();
            int key2 = OpaqueValues.next();
            FileTimestampParser.parse(args, key0, OpaqueValues.next(), 410229080, -410229079, key2, key1);
            throw null;
        }
        if (!(outcome instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        // The Failure keeps the command's Throwable for the caller.
        ResultResolver.flowState = (ResultResolver.flowCounter + 61) % 128;
        return outcome;
    }
    public static int flowCounter;
    public static int flowState = 1;
}
