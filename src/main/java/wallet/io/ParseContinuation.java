/*
 * Continuation for the no.j_2.b call. It holds the charset, reader, parser and first value between
 * suspensions, and resuming stores the result, sets label's top bit and re-enters source.b with
 * null arguments and itself.
 */
package wallet.io;

import io.f_2;
import uo.a_2;

import java.nio.charset.Charset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public Object first;
	public Charset charset;
	public f_2 reader;
	public a_2 parser;
	public final no.j_2 source;

	public ParseContinuation(no.j_2 source, ContinuationImpl continuation) {
		super(continuation);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return source.b(null, null, null, null, this);
	}
}
