package app.module.registry;

/**
 * The settings a module is created with; each module has its own kind.
 */
public interface ModuleConfig {
}
