/*
 * A marker interface that adds no members to BaseEvent. QrShareEvent implements it.
 */
package app.bitmap;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ShareScreenEvent extends BaseEvent {
}
