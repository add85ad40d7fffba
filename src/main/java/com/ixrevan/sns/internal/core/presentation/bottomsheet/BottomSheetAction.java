/*
 * Value types naming what a bottom sheet is tied to, for analytics: either a Popup or a Screen.
 * Each one wraps a single field and supplies its own equality, hashing and text form.
 */
package com.ixrevan.sns.internal.core.presentation.bottomsheet;

import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.analytics.Screen;

public interface BottomSheetAction {

    public final class PopupAction implements BottomSheetAction {

        public final Popup popup;

        public PopupAction(Popup popup) {
            this.popup = popup;
        }

        public final Popup getPopup() {
            return this.popup;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PopupAction)) {
                return false;
            }
            // Two actions are equal only when they hold the very same Popup reference.
            return this.popup == ((PopupAction) obj).popup;
        }

        @Override
        public final int hashCode() {
            // The popup must be non-null, because a null popup makes this call throw
            // NullPointerException.
            return this.popup.hashCode();
        }

        @Override
        public final String toString() {
            // A popup that prints as X gives "Popup(popup=X)".
            return "Popup(popup=" + this.popup + ')';
        }
    }

    public final class ScreenAction implements BottomSheetAction {

        public final Screen screen;

        public ScreenAction(Screen screen) {
            this.screen = screen;
        }

        public final Screen getScreen() {
            return this.screen;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenAction)) {
                return false;
            }
            // As with PopupAction, equality compares the Screen by reference.
            return this.screen == ((ScreenAction) obj).screen;
        }

        @Override
        public final int hashCode() {
            // The screen must be non-null here.
            return this.screen.hashCode();
        }

        @Override
        public final String toString() {
            return "Screen(screen=" + this.screen + ')';
        }
    }
}
