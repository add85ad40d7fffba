/*
 * Extends the base plugin contract with one handler per analytics event kind (screen, identify,
 * group, track, alias), each returning that same event type, plus a flush hook.
 */
package app.analytics.plugin;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.TrackEvent;

public interface EventHandlerPlugin extends Plugin {

    public ScreenEvent onScreen(ScreenEvent event);

    public IdentifyEvent onIdentify(IdentifyEvent event);

    public void flush();

    public GroupEvent onGroup(GroupEvent event);

    public TrackEvent onTrack(TrackEvent event);

    public AliasEvent onAlias(AliasEvent event);
}
