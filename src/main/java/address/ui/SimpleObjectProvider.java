package address.ui;

import app.di5.Provider2;
import app.state4.CacheHolder;
import app.state4.EventStateHolder;
import app.state4.ItemsStateHolder;
import app.state4.NullableStateHolder;
import app.state4.StringTriple;
import app.state4.TextStateHolder;
import app.state4.ValueStateHolder;

/**
 * The graph's providers of plain objects, chosen by id (AppComponent, MediatorComponent,
 * config.ConfigDefaults): each get() builds a new one. An id with no object here fails as the
 * graph's switching providers do.
 */
public final class SimpleObjectProvider implements Provider2 {
    public final int id;

    public SimpleObjectProvider(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 9:
                return new app.cache.PreferenceCache();
            // The key store the encrypted preferences are built with (AppComponent's serializerProvider).
            case 18:
                return new app.secureprefs.KeyStorage();
            // The auth repository's three texts, unset to start.
            case 22:
                return new StringTriple();
            // The consent cache the auth mediator clears on sign-out.
            case 23:
                return new CacheHolder();
            // The event and state holder of the currency and promo repositories.
            case 24:
                return new EventStateHolder();
            // The profile's items.
            case 25:
                return new ItemsStateHolder();
            // The challenge repository's state.
            case 26:
                return new NullableStateHolder();
            // The exchange repository's text and value holders (MediatorComponent, ConfigDefaults' market pair).
            case 27:
                return new TextStateHolder();
            case 28:
                return new ValueStateHolder();
            default:
                throw new AssertionError(id);
        }
    }
}
