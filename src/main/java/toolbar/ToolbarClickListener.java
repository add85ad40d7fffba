/*
 * Routes clicks on an AppToolbar to one of its three listener fields, chosen by switching_field.
 * Each listener is read from the toolbar at click time, so replacing it later takes effect without
 * a new click listener.
 */
package toolbar;

import android.view.View;

import com.jalronex.application.view.toolbar.AppToolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener
implements View.OnClickListener {
    // 0 handles back, 1 handles the profile action, anything else the title
    public final int switching_field;
    public final AppToolbar toolbar;

    public ToolbarClickListener(AppToolbar appToolbar, int n) {
        this.switching_field = n;
        this.toolbar = appToolbar;
    }

    @Override
    public final void onClick(View view) {
        // For example, 2 or -1 both reach the title branch, since only 0 and 1 are singled out.
        int n = this.switching_field;
        if (n != 0) {
            if (n != 1) {
                Function0 titleClickListener = this.toolbar.titleClickListener;
                // An unset listener means the click is simply ignored; the same holds in the other
                // two branches.
                if (titleClickListener == null) return;
                titleClickListener.invoke();
                return;
            }
            ToolbarActionListener profileClickListener = this.toolbar.profileClickListener;
            if (profileClickListener == null) return;
            profileClickListener.onAction();
            return;
        }
        ToolbarBackListener backClickListener = this.toolbar.backClickListener;
        if (backClickListener == null) return;
        backClickListener.onBack();
    }
}
