package app.lifecycle;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * A screen's lifecycle callbacks where a screen reacts only to resume and stop: the other four
 * callbacks do nothing.
 */
public interface ScreenLifecycleObserver extends Lifecycle.Callbacks {
    @Override
    default void onCreate() {}

    @Override
    default void onStart() {}

    @Override
    default void onPause() {}

    @Override
    default void onDestroy() {}
}
