/*
 * Contract for a plugin that holds a settable analytics handle, reports its type, passes events
 * through process and reacts to settings updates.
 */
package app.analytics.plugin;

import com.segment.analytics.kotlin.core.Settings;

public interface Plugin {
    Xe.h_2 getAnalytics();

    PluginType getType();

    com.segment.analytics.kotlin.core.a_2 process(com.segment.analytics.kotlin.core.a_2 event);

    void setAnalytics(Xe.h_2 value);

    void update(Settings settings, UpdateReason type);
}
