/*
 * Relays change notifications to listeners. The constructor copies two config values, builds three
 * sources from the config through L0(), registers each source with the registry and then
 * subscribes this group to each one. When any source calls a(), the group calls a() on each
 * listener added so far, in the order they were added.
 */
package app.dispatch9;

import java.util.ArrayList;
import java.util.List;

public final class ListenerGroup implements h6.c_2, i6.a_2 {
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final int limit;
    public final i6.f_2 firstSource;
    public final i6.f_2 secondSource;
    public final i6.f_2 thirdSource;

    public ListenerGroup(o6.a_2 registry, n6.p_2 config) {
        this.enabled = config.e;
        this.limit = config.a;
        this.firstSource = config.b.L0();
        this.secondSource = config.c.L0();
        this.thirdSource = config.d.L0();

        registry.g(this.firstSource);
        registry.g(this.secondSource);
        registry.g(this.thirdSource);

        this.firstSource.a(this);
        this.secondSource.a(this);
        this.thirdSource.a(this);
    }

    @Override
    public final void b(List firstList, List secondList) {
    }

    // Forwards the update to every registered listener.
    @Override
    public final void a() {
        // size() is read again on each pass, so a listener added during dispatch is called in the
        // same pass. A listener added twice is called twice.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((i6.a_2) this.listeners.get(i)).a();
        }
    }

    public final void addListener(i6.a_2 listener) {
        this.listeners.add(listener);
    }
}
