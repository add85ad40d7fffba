package app.functions;

/**
 * The optimiser's name for kotlin.jvm.functions.Function4 as the decompiled lambdas implement it:
 * a suspend lambda of three values (the continuation is the fourth argument); it adds nothing to it.
 */
public interface FourParamLambda extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
