package app.functions;

/**
 * The optimiser's name for kotlin.jvm.functions.Function4 as the decompiled lambdas implement it:
 * a function of four arguments; it adds nothing to it.
 */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
