/*
 * Continuation for the no.j_2.a call. It keeps the charset, reader and buffer across suspensions,
 * and resuming stores the result, sets label's top bit and re-enters decoder.a with null arguments
 * and itself.
 */
package wallet.io;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public Charset charset;
	public t_2 reader;
	public Object buffer;
	public final no.j_2 decoder;

	public DecodeContinuation(no.j_2 decoder, ContinuationImpl continuation) {
		super(continuation);
		this.decoder = decoder;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return decoder.a(null, null, null, this);
	}
}
