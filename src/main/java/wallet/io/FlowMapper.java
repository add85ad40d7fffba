/*
 * Flow that wraps a source flow. collect subscribes to source with an OfferSource built from the
 * downstream collector, the four captured values and kind. Kind 0 treats source as Fq.m and passes
 * an f_2, a Charset and an a_2. Kind 1 passes a RateRepository, WalletData and two lists. Any
 * other kind passes a TransactionRepository, WalletData and two lists.
 */
package wallet.io;

import app.rates2.RateRepository;
import app.repository.TransactionRepository;

import com.jalronex.domain.entities.data.wallet.WalletData;

import io.f_2;
import uo.a_2;

import java.nio.charset.Charset;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlowMapper implements Fq.j_2 {
	@Override
	public final Object collect(Fq.k_2 collector, Continuation continuation) {
		switch (kind) {
			case 0: {
				Object result = ((Fq.m) source).collect(new OfferSource(collector, (f_2) first, (Charset) second, (a_2) third, fourth, 0), continuation);
				// A suspended upstream collect is passed on as COROUTINE_SUSPENDED, and any other
				// result is replaced by Unit.
				return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
			case 1: {
				Object result = ((F4.l) source).collect(new OfferSource(collector, (RateRepository) first, (WalletData) second, (List) third, (List) fourth, 1), continuation);
				return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
			default: {
				Object result = ((F4.l) source).collect(new OfferSource(collector, (TransactionRepository) first, (WalletData) second, (List) third, (List) fourth, 2), continuation);
				return result == To.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
		}
	}

	public final int kind;
	public final Fq.j_2 source;

	public final Object first;
	public final Object second;

	public final Object third;
	public final Object fourth;

	public FlowMapper(Fq.j_2 deltaFlow, Object first, Object second, Object third, Object fourth, int kind) {
		this.kind = kind;
		this.source = deltaFlow;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
}
