/*
 * Read-only view that returns its wrapped Config unchanged, so built options can be read through
 * ReadableConfig.
 */
package camera.camera2control;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureOptionsConfig implements ReadableConfig {
    public final Config config;

    public CaptureOptionsConfig(Config config) {
        this.config = config;
    }

    @Override // androidx.camera.core.impl.ReadableConfig
    public final Config getConfig() {
        return this.config;
    }
}
