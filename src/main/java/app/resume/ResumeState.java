package app.resume;

import app.base.BaseState;

/**
 * Final, and declares no members, so all of its state comes from BaseState.
 */
public final class ResumeState extends BaseState {
}
