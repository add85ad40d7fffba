/*
 * A BaseState subtype with no fields or methods of its own.
 */
package app.resume;

import app.state.BaseState;

public final class ResumeState extends BaseState {
}
