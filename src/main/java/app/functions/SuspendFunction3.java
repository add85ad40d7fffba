package app.functions;

/**
 * The optimiser's name for kotlin.jvm.functions.Function3 as the decompiled lambdas implement it:
 * a suspend lambda of two values (the continuation is the third argument); it adds nothing to it.
 */
public interface SuspendFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
