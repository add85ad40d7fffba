/*
 * Callback receiving a request code, a result code and an Intent.
 */
package app.ui.fragments;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
