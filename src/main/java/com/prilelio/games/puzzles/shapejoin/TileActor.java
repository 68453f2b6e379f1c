/*
 * Holds one goal icon's state: a kind code, a variant number stored as rotation, a target hit
 * count and the hits so far. LevelHud fills these through reset, setKindAndRotation, setTargetHits
 * and setHitCount, and addHit counts further hits. isDone compares the two counts. draw maps the
 * kind and the variant to a region in the asset pack and paints it over the actor's own bounds,
 * but only for the seven known kinds with variants 1 to 5.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TileActor extends Actor {
    /**
     * -1 means unset. No draw branch matches it, so an unset tile draws nothing.
     */
    private int rotation = -1;
    private int kind = -1;
    /**
     * Zero means no target, and isDone stays false while it is zero.
     */
    private int targetHits = 0;
    private int hitCount;

    public TileActor() {
    }

    /**
     * Returns the tile to the unset state used for hidden tiles. No kind matches, nothing draws,
     * isDone is false, and LevelHud shows no counter because hits equal the target.
     */
    public void reset() {
        kind = -1;
        rotation = -1;
        targetHits = 0;
        hitCount = 0;
    }

    public void setTargetHits(int targetHits) {
        this.targetHits = targetHits;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * Stores both values unchecked. A pair outside the draw table leaves the actor drawing nothing
     * even while it is visible.
     */
    public void setKindAndRotation(int kind, int rotation) {
        this.kind = kind;
        this.rotation = rotation;
    }

    /**
     * Overrides scene2d's Actor.getRotation, so anything asking this actor for its rotation gets
     * the variant widened to float, such as 3.0f, or -1.0f when unset, rather than an angle.
     */
    public float getRotation() {
        return rotation;
    }

    public int getKind() {
        return kind;
    }

    /**
     * There is no upper cap. Hits may pass the target, which still counts as done and hides
     * LevelHud's counter.
     */
    public void addHit() {
        hitCount++;
    }

    /**
     * Each isKind test compares against one fixed code. Together the seven codes are the only
     * kinds that draw here and in LevelHud.draw.
     */
    public boolean isKind193() {
        return kind == 193;
    }

    public boolean isKind197() {
        return kind == 197;
    }

    public boolean isKind199() {
        return kind == 199;
    }

    public boolean isKind191() {
        return kind == 191;
    }

    public boolean isKind181() {
        return kind == 181;
    }

    public boolean isKind179() {
        return kind == 179;
    }

    public boolean isKind173() {
        return kind == 173;
    }

    // Done only when a positive target exists and the hits have reached it
    public boolean isDone() {
        if (targetHits <= 0) {
            return false;
        }
        // Example: target 3 with 2 hits gives 1, so not done. With 3 or 4 hits it gives 0 or -1,
        // so done.
        return targetHits - hitCount <= 0;
    }

    public int getTargetHits() {
        return targetHits;
    }

    public int getHitCount() {
        return hitCount;
    }

    /**
     * Picks a region first by kind, then by variant. An unknown kind, or a variant outside 1 to 5,
     * returns before anything is drawn.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion region = null;
        if (isKind193()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().star1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().star2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().star3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().star4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().star5;
            } else {
                return;
            }
        } else if (isKind197()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().bomb1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().bomb2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().bomb3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().bomb4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().bomb5;
            } else {
                return;
            }
        } else if (isKind199()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().paint1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().paint2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().paint3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().paint4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().paint5;
            } else {
                return;
            }
        } else if (isKind191()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().light1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().light2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().light3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().light4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().light5;
            } else {
                return;
            }
        } else if (isKind181()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().square1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().square2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().square3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().square4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().square5;
            } else {
                return;
            }
        } else if (isKind179()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().circle1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().circle2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().circle3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().circle4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().circle5;
            } else {
                return;
            }
        } else if (isKind173()) {
            if (rotation == 1) {
                region = GameAssets.INSTANCE.getPack().triangle1;
            } else if (rotation == 2) {
                region = GameAssets.INSTANCE.getPack().triangle2;
            } else if (rotation == 3) {
                region = GameAssets.INSTANCE.getPack().triangle3;
            } else if (rotation == 4) {
                region = GameAssets.INSTANCE.getPack().triangle4;
            } else if (rotation == 5) {
                region = GameAssets.INSTANCE.getPack().triangle5;
            } else {
                return;
            }
        } else {
            return;
        }

        // Uses the actor's own position, width and height, whereas LevelHud.draw takes only the
        // tile's x and uses the bar's y and icon size.
        float x = getX();
        float y = getY();
        float w = getWidth();
        float h = getHeight();
        batch.draw(region, x, y, w, h);
    }
}
