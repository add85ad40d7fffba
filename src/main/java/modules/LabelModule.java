package modules;

/**
 * The checkout components' label module: its binding is the text style mapper. It holds no state:
 * the factory it is handed builds the binding.
 */
public final class LabelModule {
}
