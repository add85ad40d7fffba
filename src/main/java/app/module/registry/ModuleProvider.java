/*
 * Contract for a module that supplies its configuration and its name, and that can be initialized.
 */
package app.module.registry;

public interface ModuleProvider {
    ModuleConfig getModuleConfig();

    String getModuleName();

    void initialize();
}
