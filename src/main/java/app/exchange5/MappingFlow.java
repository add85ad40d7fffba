package app.exchange5;

import kotlin.Unit;

public final class MappingFlow implements Fq.j_2 {
    public final int kind;
    public final Fq.j_2 upstream;
    public final ExchangeViewModel transform;

    public MappingFlow(Fq.j_2 upstream, ExchangeViewModel transform, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(Fq.k_2 collector, So.c_2 completion) {
        // Kind 0 builds the page flow in mode 0; any other kind uses mode 2.
        switch (this.kind) {
            case 0: {
                ExchangePageFlow pageFlow = new ExchangePageFlow(collector, this.transform, 0);
                Object result = this.upstream.collect(pageFlow, completion);
                // The suspension marker must pass straight up so the caller suspends too; any
                // other result means collection finished.
                if (result == To.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }

                return Unit.INSTANCE;
            }
            default: {
                ExchangePageFlow pageFlow = new ExchangePageFlow(collector, this.transform, 2);
                Object result = this.upstream.collect(pageFlow, completion);
                if (result == To.a_2.COROUTINE_SUSPENDED) {
                    return result;
                }

                return Unit.INSTANCE;
            }
        }
    }
}
