/*
 * A composable body of arity two whose kind field picks one of two contents for the given
 * MainActivity. Kind 0 collects the activity view model's state flow and draws
 * TreasureHuntToolbarButton from the state's tiosCollected and isTioSemitransparent fields. Any
 * other kind provides the theme around a ScreenContent for the same activity. Both branches either
 * run their content or skip to the end of the group, depending on the $changed bits the composer
 * passes in.
 */
package app.convert;

import app.support.ToolbarComponents;
import app.ui.theme.ThemeHost;

import com.jalronex.application.ui.main.MainActivity;

import compose.Composer;
import compose.ComposerEmpty;
import compose.ComposerImpl;
import compose.ComposerUtils;
import compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainContentLambda implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainContentLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    // Recompose only when the parameters changed or skipping is not allowed
                    boolean parametersChanged = ($changed & 3) != 2;
                    // Bit 0 of $changed goes to shouldExecute together with the parameter check.
                    // For example, with $changed = 2 the value masked by 3 is 2, so
                    // parametersChanged is false and bit 0 is 0.
                    int i = $changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.shouldExecute(i, parametersChanged)) {
                        MutableState2 state$iv = ComposerUtils.collectAsState(mainActivity.getViewModel().stateFlow, composerImpl, 0);
                        String tiosCollected = ((MainState) state$iv.getValue()).tiosCollected;
                        boolean isTioSemitransparent = ((MainState) state$iv.getValue()).isTioSemitransparent;
                        // The click action is remembered across recompositions. It is rebuilt only
                        // when the composer reports a changed activity or nothing has been stored
                        // yet (EMPTY), so otherwise the button keeps the same lambda instance.
                        boolean invalid$iv = composerImpl.changed(mainActivity);
                        Object it$iv = composerImpl.rememberedValue();
                        if (invalid$iv || it$iv == ComposerEmpty.EMPTY) {
                            it$iv = new MainActivityAction(mainActivity, 0);
                            composerImpl.updateRememberedValue(it$iv);
                        }
                        ToolbarComponents.TreasureHuntToolbarButton(null, tiosCollected, isTioSemitransparent, (Function0) it$iv, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Same skip test as kind 0, applied to the themed screen content.
                    boolean parametersChanged = ($changed & 3) != 2;
                    int i2 = $changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) $composer;
                    if (composerImpl.shouldExecute(i2, parametersChanged)) {
                        ThemeHost.ProvideTheme(false, new ScreenContent(0, mainActivity), composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
