/*
 * Draws the level's top bar and tracks its goals. loadLevel takes a PieceState, counts its
 * optional special slots, spreads icon columns evenly across the screen width, places up to five
 * TileActor goal icons and passes derived x positions to the ShapeJoinBoard. draw then paints the
 * board strip, the coin icon, the slot icon when the level has special slots, each visible tile's
 * region and the remaining-count texts. Gameplay code lowers the counts through consumeSpecial,
 * consumeBonus and hits on the tiles returned by getTiles, and isComplete reads that same state.
 * loadLevel must run before the counts and positions mean anything: before it, every count is zero
 * and every tile is hidden, so isComplete returns true.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LevelHud extends Actor {
    private LayoutMetrics layout;
    private ShapeJoinBoard gameScreen;
    private float iconX;
    private float slotX;
    private float bonusX;
    private float specialX;
    /**
     * Side of every icon in the bar. It is set once from the layout margin, so each icon fills
     * exactly the margin-wide column that loadLevel reserves for it.
     */
    private float iconSize;
    /**
     * Shared y offset for all counter texts: the icon offset plus the measured height of a sample
     * digit string.
     */
    private float textHeight;
    private float topOffset;
    /**
     * Remaining count drawn beside the coin. loadLevel sets it, and consumeBonus lowers it but
     * never below zero.
     */
    private int bonusLeft;
    /**
     * Always 0, 1 or 2: one for each of the level's angle and group values that is not -1.
     */
    private int specialSlots;
    private int specialLeft;
    /**
     * Selects the egg1 to egg5 region. Any other value draws no slot icon.
     */
    private int slotKind;
    /**
     * Fixed pool of five goal icons reused by every level. A level with more than five cells would
     * index past it in loadLevel.
     */
    private TileActor[] tiles;
    private PieceState level;

    /**
     * Builds the five tiles once. Later levels only reset and reposition them, so the pool is
     * never reallocated.
     */
    public LevelHud(LayoutMetrics layout, ShapeJoinBoard gameScreen) {
        this.layout = layout;
        this.gameScreen = gameScreen;
        this.iconSize = layout.getMargin();
        this.topOffset = iconSize * 0.67f;
        // Index 1 of measureText is used here as the height of the sample string.
        this.textHeight = topOffset + layout.measureText(" 9 ", layout.getFontRegular())[1];
        this.tiles = new TileActor[5];
        for (int i = 0; i < 5; i++) {
            TileActor actor = new TileActor();
            this.tiles[i] = actor;
            // Every tile starts with setVisible(false). loadLevel calls setVisible(true) only for
            // tiles that receive a cell.
            actor.setVisible(false);
        }
    }

    /**
     * Paints in a fixed order, so later layers cover earlier ones: strip, coin, slot icon, tiles,
     * then every text counter on top.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion region = GameAssets.INSTANCE.getBoardSet().board;
        float x = getX();
        float y = getY();
        float w = getWidth();
        float h = getHeight();
        batch.draw(region, x, y, w, h);

        region = GameAssets.INSTANCE.getGameScreen().coin;
        x = iconX;
        y = getY() + topOffset;
        w = iconSize;
        h = iconSize;
        batch.draw(region, x, y, w, h);

        // Without special slots there is no slot icon, even when slotKind holds a valid value.
        if (specialSlots > 0) {
            region = null;
            if (slotKind == 1) {
                region = GameAssets.INSTANCE.getGameScreen().egg1;
            } else if (slotKind == 2) {
                region = GameAssets.INSTANCE.getGameScreen().egg2;
            } else if (slotKind == 3) {
                region = GameAssets.INSTANCE.getGameScreen().egg3;
            } else if (slotKind == 4) {
                region = GameAssets.INSTANCE.getGameScreen().egg4;
            } else if (slotKind == 5) {
                region = GameAssets.INSTANCE.getGameScreen().egg5;
            }
            if (region != null) {
                x = slotX;
                y = getY() + topOffset;
                w = iconSize;
                h = iconSize;
                batch.draw(region, x, y, w, h);
            }
        }

        // Reused across loop passes. Each branch either assigns it or skips with continue, so a
        // region left over from an earlier tile is never drawn.
        TextureRegion tileRegion = null;
        // This kind and rotation table mirrors the one in TileActor.draw, so a new kind or rotation
        // must be added to both. Hidden tiles, tiles with an unknown kind, or with a rotation
        // outside 1 to 5 are skipped.
        for (TileActor tile : tiles) {
            if (!tile.isVisible()) {
                continue;
            }
            if (tile.isKind193()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().star1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().star2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().star3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().star4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().star5;
                } else {
                    continue;
                }
            } else if (tile.isKind197()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().bomb1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().bomb2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().bomb3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().bomb4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().bomb5;
                } else {
                    continue;
                }
            } else if (tile.isKind199()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().paint1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().paint2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().paint3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().paint4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().paint5;
                } else {
                    continue;
                }
            } else if (tile.isKind191()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().light1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().light2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().light3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().light4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().light5;
                } else {
                    continue;
                }
            } else if (tile.isKind181()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().square1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().square2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().square3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().square4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().square5;
                } else {
                    continue;
                }
            } else if (tile.isKind179()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().circle1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().circle2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().circle3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().circle4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().circle5;
                } else {
                    continue;
                }
            } else if (tile.isKind173()) {
                if (tile.getRotation() == 1) {
                    tileRegion = GameAssets.INSTANCE.getPack().triangle1;
                } else if (tile.getRotation() == 2) {
                    tileRegion = GameAssets.INSTANCE.getPack().triangle2;
                } else if (tile.getRotation() == 3) {
                    tileRegion = GameAssets.INSTANCE.getPack().triangle3;
                } else if (tile.getRotation() == 4) {
                    tileRegion = GameAssets.INSTANCE.getPack().triangle4;
                } else if (tile.getRotation() == 5) {
                    tileRegion = GameAssets.INSTANCE.getPack().triangle5;
                } else {
                    continue;
                }
            } else {
                continue;
            }
            // Only x comes from the tile. The y and the size come from this bar, so the tile's own
            // y is not used here.
            x = tile.getX();
            y = getY() + topOffset;
            w = iconSize;
            h = iconSize;
            batch.draw(tileRegion, x, y, w, h);
        }

        // Hidden tiles hold zero target and zero hits, so the test fails and they get no counter.
        // Example: target 3 with 1 hit draws "2" at 1.1 icon sizes right of the tile's x, and at 3
        // hits the counter disappears.
        for (int i = 0; i < 5; i++) {
            if (tiles[i].getHitCount() < tiles[i].getTargetHits()) {
                String counter = String.valueOf(tiles[i].getTargetHits() - tiles[i].getHitCount());
                float counterX = tiles[i].getX() + iconSize * 1.1f;
                float counterY = getY() + textHeight;
                layout.getFontRegular().draw(batch, counter, counterX, counterY);
            }
        }

        if (bonusLeft > 0) {
            String counter = String.valueOf(bonusLeft);
            // bonusX lies 0.7 margins right of the coin's x, so this count overlaps the right part
            // of the coin icon.
            float counterX = bonusX + 0;
            float counterY = getY() + textHeight;
            layout.getFontRegular().draw(batch, counter, counterX, counterY);
        }

        // The special count stops showing once every slot has been used.
        if (specialSlots > 0 && specialLeft > 0) {
            String counter = String.valueOf(specialLeft);
            float counterX = specialX + 0;
            float counterY = getY() + textHeight;
            layout.getFontRegular().draw(batch, counter, counterX, counterY);
        }
    }

    /**
     * Must run before each level is shown. It hides and clears every tile, reloads the counts,
     * then recomputes every x position from the cell count, so nothing carries over from the
     * previous level.
     */
    public void loadLevel(PieceState level) {
        this.level = level;
        for (TileActor tile : tiles) {
            tile.reset();
            tile.setVisible(false);
        }

        bonusLeft = level.getKind();
        slotKind = level.getSlot();
        specialSlots = 0;
        // -1 marks an absent value, and each present value adds one special slot.
        if (level.getAngle() != -1) {
            specialSlots++;
        }
        if (level.getGroup() != -1) {
            specialSlots++;
        }
        specialLeft = specialSlots;

        // One icon column per cell plus the bonus icon, and one more for the slot icon if any
        int columns = level.getCells().length + 1;
        if (specialSlots > 0) {
            columns++;
        }
        // Splits the width left over after the icons into columns + 1 equal gaps: one before each
        // column and one after the last. Example: width 480, margin 60, three cells and a special
        // slot give 5 columns and spacing (480 - 300) / 6 = 30.
        float spacing = (layout.getScreenWidth() - layout.getMargin() * columns) / (columns + 1);
        // Column k starts at spacing * (k + 1) + margin * k. So iconX is column 0 (the coin) and
        // slotX is column 1 (the slot icon), which is 30 and 120 in the example.
        iconX = spacing;
        slotX = iconX * 2 + layout.getMargin();
        // In the example bonusX = 30 + 42 = 72 and specialX = 120 + 60 = 180, so each count sits
        // beside its own icon.
        bonusX = iconX + layout.getMargin() * 0.7f;
        specialX = slotX + layout.getMargin();
        // The board receives positions derived from the coin and slot columns. These are
        // recomputed on every load, so they follow the current level's column count.
        gameScreen.setZoom(iconX + layout.getMargin() * 0.5f);
        gameScreen.setBombScale(iconX + layout.getMargin() * 0.5f);
        gameScreen.setTouchStartY(slotX + layout.getMargin() * 0.8f);
        gameScreen.setLeftX(slotX + layout.getMargin() * 0.5f);
        // Left edge of the first tile column: column 1 without special slots, column 2 with them.
        // In the example 30 + 120 + 60 = 210, so the three tiles sit at 210, 300 and 390.
        float startCenterX = iconX + layout.getMargin() + spacing;
        if (specialSlots > 0) {
            startCenterX = iconX + layout.getMargin() * 2 + spacing * 2;
        }
        // Tiles beyond the cell count stay reset and hidden.
        for (int i = 0; i < level.getCells().length; i++) {
            float iconCenterX = (i * spacing) + (layout.getMargin() * i + startCenterX);
            tiles[i].setPosition(iconCenterX, topOffset);
            tiles[i].setVisible(true);
            CellPoint cell = level.getCells()[i];
            // The cell's row becomes the tile kind and its column the variant. Color gives the
            // target hits and layer the starting hits, so a level can open with some hits already
            // counted.
            tiles[i].setKindAndRotation(cell.getRow(), cell.getColumn());
            tiles[i].setTargetHits(cell.getColor());
            tiles[i].setHitCount(cell.getLayer());
        }
    }

    /**
     * Lowers specialLeft by one and calls spawnLeftEffect once, on the call that reaches zero.
     * Calls at zero do nothing.
     */
    public void consumeSpecial() {
        if (specialLeft <= 0) {
            return;
        }
        specialLeft -= 1;
        if (specialLeft <= 0) {
            gameScreen.spawnLeftEffect();
        }
    }

    /**
     * Follows the same rule as consumeSpecial for the bonus count, ending with spawnRightEffect.
     */
    public void consumeBonus() {
        if (bonusLeft <= 0) {
            return;
        }
        bonusLeft -= 1;
        if (bonusLeft <= 0) {
            gameScreen.spawnRightEffect();
        }
    }

    public int getSpecialLeft() {
        return specialLeft;
    }

    public int getSpecialSlots() {
        return specialSlots;
    }

    public int getBonusLeft() {
        return bonusLeft;
    }

    public PieceState getLevel() {
        return level;
    }

    /**
     * Returns the live array, not a copy. Hits that callers add through it change what draw and
     * isComplete see.
     */
    public TileActor[] getTiles() {
        return tiles;
    }

    /**
     * A visible tile that has a target of zero is never done, so it keeps the level from
     * completing. Special slots count only when the level has any.
     */
    public boolean isComplete() {
        if (specialSlots > 0 && specialLeft > 0) {
            return false;
        }
        if (bonusLeft > 0) {
            return false;
        }
        // Hidden tiles are ignored, and every visible one must pass isDone.
        for (TileActor tile : tiles) {
            if (tile.isVisible() && !tile.isDone()) {
                return false;
            }
        }
        return true;
    }
}
