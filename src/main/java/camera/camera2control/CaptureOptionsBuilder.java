/*
 * Collects capture request options in a mutable bundle and turns them into a read-only config.
 * fromConfig searches a source config for options whose ids start with the capture request prefix.
 * It hands each match to a callback built with both the builder and the source.
 */
package camera.camera2control;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import app.dispatch2.CompositeCallback;

public final class CaptureOptionsBuilder implements ExtendableBuilder {
    public final MutableOptionsBundle options = MutableOptionsBundle.create();

    public static CaptureOptionsBuilder fromConfig(Config config) {
        CaptureOptionsBuilder captureOptionsBuilder = new CaptureOptionsBuilder();
        config.findOptions("camera2.captureRequest.option.", new CompositeCallback(4, captureOptionsBuilder, config));
        return captureOptionsBuilder;
    }

    @Override // androidx.camera.core.ExtendableBuilder
    public final CaptureOptionsConfig build() {
        // Wraps the collected options in an OptionsBundle inside a CaptureOptionsConfig that only
        // allows reads.
        return new CaptureOptionsConfig(OptionsBundle.from(this.options));
    }

    @Override // androidx.camera.core.ExtendableBuilder
    public final MutableConfig getMutableConfig() {
        // The live bundle is returned, so edits made through it change what the next build
        // produces.
        return this.options;
    }
}
