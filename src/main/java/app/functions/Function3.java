package app.functions;

/**
 * The optimiser's name for kotlin.jvm.functions.Function3 as the decompiled lambdas implement it:
 * a function of three arguments; it adds nothing to it.
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
