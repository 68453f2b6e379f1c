// Maps the build's short name a.a.a_2 onto libGDX: the Gdx statics (the backend stand-in assigns them)
// merged with the Actions factories, which hand back the short action types.
package a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.h.b_2;
import com.badlogic.gdx.scenes.scene2d.h.c;
import com.badlogic.gdx.scenes.scene2d.h.f;
import com.badlogic.gdx.scenes.scene2d.h.h;
import com.badlogic.gdx.scenes.scene2d.h.i;
import com.badlogic.gdx.scenes.scene2d.h.j;
import com.badlogic.gdx.scenes.scene2d.h.l;

public class a_2 {

    public static com.badlogic.gdx.backends.android.b_2 a;
    public static com.badlogic.gdx.Graphics b_4;
    public static com.badlogic.gdx.backends.android.AndroidInput d_3;
    public static com.badlogic.gdx.Files e;
    public static com.badlogic.gdx.Net f;
    public static com.badlogic.gdx.graphics.f g_2;

    // libGDX 1.14 pools only registered action types, so the adapters are registered here.
    static {
        Actions.registerAction(b_2.class, b_2::new);
        Actions.registerAction(c.class, c::new);
        Actions.registerAction(f.class, f::new);
        Actions.registerAction(h.class, h::new);
        Actions.registerAction(i.class, i::new);
        Actions.registerAction(j.class, j::new);
        Actions.registerAction(l.class, l::new);
    }

    /** Actions.run */
    public static j a(Runnable runnable) {
        j action = Actions.action(j.class);
        action.setRunnable(runnable);
        return action;
    }

    /** Actions.sequence */
    public static l a(Action action) {
        l sequence = Actions.action(l.class);
        sequence.addAction(action);
        return sequence;
    }

    /** Actions.sequence */
    public static l a(Action first, Action second) {
        l sequence = a(first);
        sequence.addAction(second);
        return sequence;
    }

    /** Actions.action */
    public static <T extends Action> T a(Class<T> type) {
        return Actions.action(type);
    }

    /** Actions.alpha */
    public static b_2 a(float alpha) {
        b_2 action = Actions.action(b_2.class);
        action.setAlpha(alpha);
        return action;
    }

    /** Actions.moveTo */
    public static f a(float x, float y) {
        return b(x, y, 0);
    }

    /** Actions.moveBy */
    public static MoveByAction a(float amountX, float amountY, float duration) {
        return Actions.moveBy(amountX, amountY, duration);
    }

    /** Actions.delay */
    public static c b(float duration) {
        c action = Actions.action(c.class);
        action.setDuration(duration);
        return action;
    }

    /** Actions.moveTo */
    public static f b(float x, float y, float duration) {
        f action = Actions.action(f.class);
        action.setPosition(x, y);
        action.setDuration(duration);
        return action;
    }

    /** Actions.scaleTo */
    public static ScaleToAction c(float x, float y, float duration) {
        return Actions.scaleTo(x, y, duration);
    }

    /** Actions.removeActor */
    public static RemoveActorAction e() {
        return Actions.removeActor();
    }
}
