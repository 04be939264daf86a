package app.wrapper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * A composable lambda: its block runs in a restart group of the composer under key, and the group's
 * recompose scope re-runs it through ScreenContent with the captured arguments and updated flags.
 */
public final class ComposableContent implements ActionHandlers {
    public final int key;
    private final Object block;

    public ComposableContent(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /** The two-parameter form: block is a Function4 (p1, p2, composer, changed). */
    @SuppressWarnings("unchecked")
    public Object render(Object p1, Object p2, x1.o_2 composer, int changed) {
        x1.o_2 group = composer.startRestartGroup(key);
        Object result = ((Function4<Object, Object, Object, Object, Object>) block).invoke(p1, p2, group, changed);
        group.endRestartGroup(new ScreenContent(changed, 0, this, p1, p2));
        return result;
    }

    /** The form without parameters: block is a Function2 (composer, changed). */
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }
}
