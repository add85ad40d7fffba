package app.ui.events;

import app.base.BaseResult;

/**
 * Marker type with no members of its own; it only narrows BaseResult.
 */
public interface UiEvent extends BaseResult {
}
