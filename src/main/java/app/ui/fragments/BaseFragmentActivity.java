/*
 * Activity base that inflates through ActivityFragmentInflater.inflater and fills its fragment
 * container with createFragment during onCreate.
 */
package app.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.support.ScreenHelpers;

public abstract class BaseFragmentActivity extends BaseBindingActivity {
    public BaseFragmentActivity() {
        super(ActivityFragmentInflater.inflater);
    }

    /**
     * Fragment placed into the container when it is empty.
     */
    public abstract Fragment createFragment();

    @Override // BaseBindingActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Checked after super.onCreate; when the container already holds a fragment,
        // createFragment is not called and nothing is replaced.
        if (ScreenHelpers.isFragmentContainerEmpty(this)) {
            ScreenHelpers.replaceAllFragments(this, createFragment());
        }
    }
}
