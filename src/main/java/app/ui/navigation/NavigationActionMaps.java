package app.ui.navigation;

// Ordinal lookup table used by switches over navigation actions.
public abstract class NavigationActionMaps {
    /**
     * Only ordinal 0 maps to case 1. Every other action stays 0.
     */
    public static final int[] $SwitchMap$app$ui$navigation$NavigationAction;

    static {
        int[] actionMap = new int[NavigationAction.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$navigation$NavigationAction = actionMap;
    }
}
