package app.di;

/**
 * Holds a built component and hands it out.
 */
public interface ComponentHolder {
    Object getComponent();
}
