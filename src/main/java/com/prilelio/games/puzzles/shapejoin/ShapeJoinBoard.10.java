package com.prilelio.games.puzzles.shapejoin;
import com.badlogic.gdx.utils.Array;
import com.prilelio.games.puzzles.shapejoin.actions.ClearBoardAction;
import com.prilelio.games.puzzles.shapejoin.actions.SetBoardFlagFalseAction;
import engine.core.Engine;

public class ShapeJoinBoard extends BaseScreen implements PuzzleCallback, ScreenCallbacks, GameEventCallback {
    private float bombScale;
    private boolean hasHorizontalMatch;
    private boolean flashActive;
    private boolean introDismissed;
    private com.badlogic.gdx.scenes.scene2d.ui.f<ShopPanel> introPanel;
    private ShopPanel counterPanel;
    private com.badlogic.gdx.scenes.scene2d.ui.f<NoInternetDialog> effectPanel;
    private float cellScale;
    private float bounceTime;
    private float bombAlpha;
    private float particleAlpha;
    protected Array<com.badlogic.gdx.graphics.g2d.g.a_2> effectList = new Array<com.badlogic.gdx.graphics.g2d.g.a_2>();
    private com.badlogic.gdx.scenes.scene2d.ui.m leftLevelLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.m moveLabel;
    protected com.badlogic.gdx.graphics.g2d.g bombEffects;
    protected com.badlogic.gdx.graphics.g2d.g arrowTexture;
    protected com.badlogic.gdx.graphics.g2d.g blueSparkPool;
    protected com.badlogic.gdx.graphics.g2d.g gemSprite;
    ClearBoardAction boardStyle;
    SetBoardFlagFalseAction arrowRenderer;
    com.badlogic.gdx.scenes.scene2d.h.c backButton;
    private com.badlogic.gdx.scenes.scene2d.ui.f<RewardDialog> flashPanel;

    // Shows the intro panel when available, otherwise falls back to the effect panel.
    public void showIntro2()
    {
        if (ProgressUpdater.isAvailable())
        {
            ProgressUpdater.playSound(AppContext.GameAssets.INSTANCE.getOpening().clickSound);
            counterPanel.refresh();
            introPanel.d(0.0f, 0.0f);
            introPanel.b(true);
            // The arguments are half of x and y. For example, 720 by 1280 gives 360 by 640. The
            // effect and flash panels use the same halves.
            introPanel.b(x * 0.5f, y * 0.5f);
            introPanel.G();
            // The effect and flash panels use the same scaleTo arguments, 1.0, 1.0 and 0.35, so
            // all three panels open alike.
            introPanel.a(Engine.scaleTo(1.0f, 1.0f, 0.35f));
            // This stays true while the intro is open, and onRestart sets it back to false.
            hasHorizontalMatch = true;
            // Clearing this lets the next onRestart open the flash panel. A later onHide stops
            // that.
            introDismissed = false;
        }
        else
        {
            // When ProgressUpdater is not available, the intro is skipped without the click sound
            // and the effect panel opens instead.
            showEffectPanel();
        }
    }

    protected com.badlogic.gdx.graphics.g2d.f createMergedBombEffect(int index) {
        // A fresh effect is built on every call, so each caller gets its own instance rather than
        // a shared one.
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j files;
        // Only indexes 1 to 4 load a file. Any other index returns a new effect with nothing
        // loaded into it.
        if (index == 1) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/mergedbomb/bombmerged1";
            // The second path is the folder that holds the effect file: "effects/mergedbomb" for
            // "effects/mergedbomb/bombmerged1".
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/mergedbomb"));
        } else if (index == 2) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/mergedbomb/bombmerged2";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/mergedbomb"));
        } else if (index == 3) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/mergedbomb/bombmerged3";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/mergedbomb"));
        } else if (index == 4) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/mergedbomb/bombmerged4";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/mergedbomb"));
        }

        return effect;
    }

    public void setBombScale(float value) {
        bombScale = value;
    }

    public void clearEffects() {
    }

    protected com.badlogic.gdx.graphics.g2d.f createBombEffect(int index) {
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j files;
        // Only indexes 1 to 5 load a file. Any other index returns a new effect with nothing
        // loaded into it.
        if (index == 1) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/bomb/bombgreen";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/bomb"));
        } else if (index == 2) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/bomb/bombred";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/bomb"));
        } else if (index == 3) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/bomb/bombyellow";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/bomb"));
        } else if (index == 4) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/bomb/bombmagenta";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/bomb"));
        } else if (index == 5) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/bomb/bombblue";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/bomb"));
        }

        return effect;
    }

    public void setBombAlpha(float value) {
        bombAlpha = value;
    }

    public void refreshScoreLabel() {
        // The score becomes plain decimal text with no padding or separators. For example, 1200
        // becomes "1200".
        String text = String.valueOf(ProgressUpdater.getScore());
        leftLevelLabel.a(text);
    }

    protected com.badlogic.gdx.graphics.g2d.f createParticleEffect2(int index) {
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j files;
        // Only indexes 1 to 5 load a file. Any other index returns a new effect with nothing
        // loaded into it.
        if (index == 1) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffects1";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 2) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffects2";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 3) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffects3";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 4) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffects4";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 5) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffects5";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        }

        return effect;
    }

    @Override
    public void playClickSound() {
        ProgressUpdater.playSound(AppContext.GameAssets.INSTANCE.getOpening().clickSound);
    }

    public void setParticleAlpha(float value) {
        particleAlpha = value;
    }

    public void refreshMoveLabel() {
        // The move count becomes plain decimal text. For example, 25 becomes "25".
        String text = String.valueOf(ProgressUpdater.getMoves());
        moveLabel.a(text);
    }

    // Any index other than 1-4 falls back to the blue trace.
    protected com.badlogic.gdx.graphics.g2d.f createTraceEffect(int index) {
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j files;
        if (index == 1) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/trace/tracegreen";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/trace"));
        } else if (index == 2) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/trace/tracered";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/trace"));
        } else if (index == 3) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/trace/traceyellow";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/trace"));
        } else if (index == 4) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/trace/tracemagenta";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/trace"));
        } else {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/trace/traceblue";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects/trace"));
        }

        return effect;
    }

    @Override
    public void onShow() {
        ProgressUpdater.playSound(AppContext.GameAssets.INSTANCE.getOpening().clickSound);
    }

    /**
     * This writes cellScale, not a field named for width.
     */
    public void setTraceWidth(float value) {
        cellScale = value;
    }

    protected com.badlogic.gdx.graphics.g2d.f createParticleTEffect(int index) {
        com.badlogic.gdx.graphics.g2d.f effect = new com.badlogic.gdx.graphics.g2d.f();
        com.badlogic.gdx.backends.android.j files;
        // Only indexes 1 to 5 load a file. Any other index returns a new effect with nothing
        // loaded into it.
        if (index == 1) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffectt1";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 2) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffectt2";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 3) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffectt3";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 4) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffectt4";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        } else if (index == 5) {
            files = (com.badlogic.gdx.backends.android.j) Engine.files;
            String path = "effects/particleeffectt5";
            effect.a(files.b(path), ((com.badlogic.gdx.backends.android.j) Engine.files).b("effects"));
        }

        return effect;
    }

    @Override
    public void onContinue() {
        flashPanel.b(false);
        flashActive = false;
    }

    /**
     * This writes bounceTime, not a field named for width.
     */
    public void setParticleWidth(float value) {
        bounceTime = value;
    }

    @Override
    public void hideEffectPanel() {
        effectPanel.b(false);
    }

    @Override
    public void onHide() {
        introDismissed = true;
    }

    @Override
    public void showEffectPanel() {
        // Only the popup sound depends on canPlayEffects(). The panel below opens either way.
        if (canPlayEffects()) {
            ProgressUpdater.playSound(AppContext.GameAssets.INSTANCE.getGameScreen().popupSound);
        }

        effectPanel.d(0.0f, 0.0f);
        effectPanel.b(true);
        effectPanel.b(x * 0.5f, y * 0.5f);
        effectPanel.G();
        effectPanel.a(Engine.scaleTo(1.0f, 1.0f, 0.35f));
    }

    @Override
    public void onGameOver() {
        // This stays true until onContinue clears it.
        flashActive = true;
        flashPanel.d(0.0f, 0.0f);
        flashPanel.b(true);
        flashPanel.b(x * 0.5f, y * 0.5f);
        flashPanel.G();
        flashPanel.a(Engine.scaleTo(1.0f, 1.0f, 0.35f));
    }

    // Closes the intro panel and, unless it was dismissed, shows the flash panel.
    @Override
    public void onRestart() {
        hasHorizontalMatch = false;
        introPanel.b(false);
        // introDismissed is set true only by onHide and reset to false by showIntro2, so the flash
        // panel opens here only if onHide has not run since the intro was last shown.
        if (!introDismissed) {
            onGameOver();
        }

    }
}
