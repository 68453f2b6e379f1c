/*
 * Draws one cell of a scene2d puzzle board as an Actor, picking its look from a set of state
 * flags. One of four states (selected, hover, pressed or locked, each turned on only by its
 * set...Mode method, which turns the other three off) combines with a mode number from 1 to 5 to
 * choose a single texture. With none of those states on, dragType chooses a gem texture. For
 * dragType -1 the cell instead stacks up to three edge tiles, a glow sprite and cooldown overlays.
 * setBounds must run before drawing because every drawn size comes from it, and setGlowType must
 * run before a glow can draw because it loads the sprite.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.utils.Timer;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import shared.util.math.helper.Tools;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ShapePiece extends Actor {

  /**
   * Glow codes 1 to 9 are stored in glowType. Each code chooses one sprite in updateGlow and one
   * glowSizeN width in draw; -1 means no glow.
   */
  private static final int GLOW_CORNER_BR = 1;

  private static final int GLOW_CORNER_BL = 2;

  private static final int GLOW_EDGE_B = 3;

  private static final int GLOW_EDGE_L = 4;

  private static final int GLOW_CENTER = 5;

  private static final int GLOW_EDGE_R = 6;

  private static final int GLOW_EDGE_T = 7;

  private static final int GLOW_CORNER_TL = 8;

  private static final int GLOW_CORNER_TR = 9;

  /**
   * Mode codes 1 to 5 choose which of the five textures a state branch in draw uses. Only
   * MODE_PUZZLE draws at pieceWidth by pieceHeight.
   */
  private static final int MODE_DRAG = 2;

  private static final int MODE_HOVER = 3;

  private static final int MODE_LOCKED = 5;

  private static final int MODE_PRESSED = 4;

  private static final int MODE_PUZZLE = 1;

  /**
   * Edge codes 1 to 5 stored in leftEdge, topEdge and rightEdge pick the numbered variant of the
   * square, circle or triangle texture; -1 means that edge is empty.
   */
  private static final int TILE_ALTITUDE = 5;

  private static final int TILE_BISHOP = 4;

  private static final int TILE_KING = 3;

  private static final int TILE_KNIGHT = 2;

  private static final int TILE_ROOK = 1;

  /**
   * The anim, base and right sizes are the draw sizes for the left tile, the top tile and the
   * right tile. setBounds sets all of them to width.
   */
  private float animHeight;

  private float animWidth;

  private float baseHeight;

  private float baseWidth;

  /**
   * glowBase is the drawn height of every glow sprite. glowBaseX and glowBaseY replace the cell
   * size in the glow placement whenever a right edge tile exists.
   */
  private float glowBase;

  private float glowBaseX;

  private float glowBaseY;

  /**
   * Each glowSizeN is a fixed fraction of glowBase and is used as the drawn width of glow type N.
   */
  private float glowSize1;

  private float glowSize2;

  private float glowSize3;

  private float glowSize4;

  private float glowSize5;

  private float glowSize6;

  private float glowSize7;

  private float glowSize8;

  private float glowSize9;

  private boolean locked;

  /**
   * Mode is read only by the four state branches in draw. A value outside 1 to 5 draws no state
   * texture.
   */
  private int mode;

  private boolean hidden;

  /**
   * These record the raw coordinates last passed to setPosition or setBounds.
   */
  float lastTouchX;

  float lastTouchY;

  /**
   * The piece size keeps setBounds' real height, whereas the height field is forced equal to
   * width.
   */
  float pieceHeight;

  float pieceWidth;

  private float rightHeight;

  private float rightWidth;

  /**
   * Marked is drawn as an overlay in draw but is not reported by isMarked.
   */
  private boolean marked = false;

  long timerDelay = 20L;

  /**
   * The task is built once in the constructor and rescheduled by startDelayTimer.
   */
  private Timer.Task delayTask;

  /**
   * A dragType of -1 selects the layered edge drawing in draw, and 1 to 5 select a gem.
   */
  private int dragType = -1;

  float glowSizeUnit;

  /**
   * These edge and glow positions are recomputed on every draw from getX and getY, so values set
   * elsewhere do not last.
   */
  private float leftEdgeY;

  private float leftEdgeX;

  private float topEdgeY;

  private float topEdgeX;

  private float rightEdgeY;

  private float rightEdgeX;

  private float glowX1;

  private float glowY1;

  private float glowX2;

  private float glowY2;

  private float glowX3;

  private float glowY3;

  private float glowX4;

  private float glowY4;

  private float glowX5;

  private float glowY5;

  private float glowX6;

  private float glowY6;

  private float glowX7;

  private float glowY7;

  private float glowX8;

  private float glowY8;

  private float glowX9;

  private float glowY9;

  private TextureRegion glowSprite;

  /**
   * Highlighted is kept false while a glow type or a right edge tile is set. isHighlighted also
   * clears it for several other states.
   */
  private boolean highlighted;

  private int glowType;

  /**
   * Cooldown 1 and 2 each draw an overlay. decTileDelay counts it down and never goes below 0.
   */
  private int cooldown;

  private int leftEdge;

  private int topEdge;

  private int rightEdge;

  /**
   * These shadow the Actor size. setBounds sets both of them to the assigned width, so a cell is
   * always drawn square.
   */
  private float height;

  private float width;

  private float initialSize;

  private int shapeId;

  private com.badlogic.gdx.graphics.g2d.BitmapFont pieceSprite;

  private boolean selected;

  private boolean hover;

  private boolean pressed;

  private boolean flashing;

  private boolean linked;

  /**
   * Only the flag, glow, cooldown and drag fields are set here. The three edges and mode keep the
   * Java default of 0, not -1, so isUnused reports false until clear() runs. All drawn sizes stay
   * at 0 until setBounds is called.
   */
  public ShapePiece(float size, com.badlogic.gdx.graphics.g2d.BitmapFont shapePiece) {
    this.initialSize = size;
    this.selected = false;
    this.hover = false;
    this.pressed = false;
    this.flashing = false;
    this.linked = false;
    this.glowType = -1;
    this.pieceSprite = shapePiece;
    this.highlighted = false;
    this.cooldown = 0;
    this.dragType = -1;
    // One task per piece, so startDelayTimer can cancel and reuse it.
    this.delayTask = new MoveTask(this);
  }

  /**
   * Promotes mode from -1 to MODE_PUZZLE if any of the four states is on. Every other value is
   * returned as it is.
   */
  public int getMode() {
    if (this.mode == -1
        && (this.locked || this.selected || this.pressed || this.hover)) this.mode = 1;
    return this.mode;
  }

  /**
   * This check also has side effects. Any of selected, hover, pressed or a glow clears the flag,
   * and so do three empty edges. A nonzero cooldown or a right edge tile makes it return false
   * without changing the flag. Example: top edge 2, right edge -1, cooldown 0, no state on and the
   * flag true gives true.
   */
  public boolean isHighlighted() {
    if (this.selected) this.highlighted = false;
    if (this.hover) this.highlighted = false;
    if (this.pressed) this.highlighted = false;
    if (this.glowType != -1) this.highlighted = false;
    if (this.cooldown != 0) return false;
    if (this.rightEdge != -1) return false;
    else if (this.rightEdge == -1 && this.topEdge == -1 && this.leftEdge == -1)
      this.highlighted = false;
    return this.highlighted;
  }

  /**
   * True only for a cell with no edge tile, no state, no cooldown and dragType -1. setLinked
   * relies on this to refuse linking such a cell.
   */
  public boolean isUnused() {
    return (this.rightEdge == -1
        && this.topEdge == -1
        && this.leftEdge == -1
        && !this.selected
        && !this.hover
        && !this.pressed
        && !this.locked
        && this.cooldown == 0
        && this.dragType == -1);
  }

  /**
   * Reports flashing only while one of the four states is on. Otherwise it resets the flag as it
   * returns.
   */
  public boolean isFlashing() {
    if (!this.pressed && !this.hover && !this.selected && !this.locked) {
      this.flashing = false;
      return false;
    }
    return this.flashing;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {

    TextureRegion pieceRegion;

    boolean doFlash = false;

    // The background is drawn at the cell size before the hidden check, so hidden cells still
    // paint it and may also paint the highlight.
    pieceRegion = GameAssets.INSTANCE.getGameScreen().invisibleCell;
    batch.draw(pieceRegion, getX(), getY(), this.width, this.height);

    // isHighlighted can clear the flag, so this call also settles the highlight state each frame.
    if (this.isHighlighted()) {
      batch.draw(
          GameAssets.INSTANCE.getGameScreen().bukalemunBg, getX(), getY(), this.width, this.height);
    }

    // The branch order sets precedence: selected, then hover, pressed and locked, then dragType.
    // Only one of the four state flags can be on at a time, since each set...Mode call turns the
    // others off.
    if (!this.hidden) {
      if (this.selected) {
        // MODE_PUZZLE draws at pieceWidth by pieceHeight, while modes 2 to 5 draw at animWidth by
        // animHeight. Any other mode matches no case.
        switch (this.mode) {
          case MODE_PUZZLE:
            pieceRegion = GameAssets.INSTANCE.getPack().star1;
            batch.draw(
                pieceRegion, getX(), getY(), this.pieceWidth, this.pieceHeight);
            break;
          case MODE_DRAG:
            pieceRegion = GameAssets.INSTANCE.getPack().star2;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_HOVER:
            pieceRegion = GameAssets.INSTANCE.getPack().star3;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_PRESSED:
            pieceRegion = GameAssets.INSTANCE.getPack().star4;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_LOCKED:
            pieceRegion = GameAssets.INSTANCE.getPack().star5;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
        }
        // The overlay is only chosen here. It is drawn after the branch ends, at piece size and on
        // top of the state texture.
        if (this.flashing) {
          doFlash = true;
          pieceRegion = GameAssets.INSTANCE.getGameScreen().flashOverlay;
        }
      } else if (this.hover) {
        switch (this.mode) {
          case MODE_PUZZLE:
            pieceRegion = GameAssets.INSTANCE.getPack().bomb1;
            batch.draw(
                pieceRegion, getX(), getY(), this.pieceWidth, this.pieceHeight);
            break;
          case MODE_DRAG:
            pieceRegion = GameAssets.INSTANCE.getPack().bomb2;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_HOVER:
            pieceRegion = GameAssets.INSTANCE.getPack().bomb3;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_PRESSED:
            pieceRegion = GameAssets.INSTANCE.getPack().bomb4;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_LOCKED:
            pieceRegion = GameAssets.INSTANCE.getPack().bomb5;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
        }
        if (this.flashing) {
          doFlash = true;
          pieceRegion = GameAssets.INSTANCE.getGameScreen().flashOverlay;
        }
      } else if (this.pressed) {
        switch (this.mode) {
          case MODE_PUZZLE:
            pieceRegion = GameAssets.INSTANCE.getPack().paint1;
            batch.draw(
                pieceRegion, getX(), getY(), this.pieceWidth, this.pieceHeight);
            break;
          case MODE_DRAG:
            pieceRegion = GameAssets.INSTANCE.getPack().paint2;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_HOVER:
            pieceRegion = GameAssets.INSTANCE.getPack().paint3;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_PRESSED:
            pieceRegion = GameAssets.INSTANCE.getPack().paint4;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_LOCKED:
            pieceRegion = GameAssets.INSTANCE.getPack().paint5;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
        }
        if (this.flashing) {
          doFlash = true;
          pieceRegion = GameAssets.INSTANCE.getGameScreen().flashOverlay;
        }
      } else if (this.locked) {
        switch (this.mode) {
          case MODE_PUZZLE:
            pieceRegion = GameAssets.INSTANCE.getPack().light1;
            batch.draw(
                pieceRegion, getX(), getY(), this.pieceWidth, this.pieceHeight);
            break;
          case MODE_DRAG:
            pieceRegion = GameAssets.INSTANCE.getPack().light2;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_HOVER:
            pieceRegion = GameAssets.INSTANCE.getPack().light3;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_PRESSED:
            pieceRegion = GameAssets.INSTANCE.getPack().light4;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case MODE_LOCKED:
            pieceRegion = GameAssets.INSTANCE.getPack().light5;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
        }
        if (this.flashing) {
          doFlash = true;
          pieceRegion = GameAssets.INSTANCE.getGameScreen().flashOverlay;
        }
      } else {
        // Values 1 to 5 pick a gem, and -1 builds the edge layers. Any other value draws nothing
        // in this branch.
        switch (this.dragType) {
          case 1:
            pieceRegion = GameAssets.INSTANCE.getGameScreen().gem1;
            batch.draw(
                pieceRegion, getX(), getY(), this.pieceWidth, this.pieceHeight);
            break;
          case 2:
            pieceRegion = GameAssets.INSTANCE.getGameScreen().gem2;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case 3:
            pieceRegion = GameAssets.INSTANCE.getGameScreen().gem3;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case 4:
            pieceRegion = GameAssets.INSTANCE.getGameScreen().gem4;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case 5:
            pieceRegion = GameAssets.INSTANCE.getGameScreen().gem5;
            batch.draw(
                pieceRegion, getX(), getY(), this.animWidth, this.animHeight);
            break;
          case -1:
            // Each edge position is passed through Tools.expandfloat with factor 0.5, using the
            // cell size and that layer's own size. Layers then draw left square, top circle, right
            // triangle, so later layers cover earlier ones. An edge of -1 or outside 1 to 5 skips
            // its layer.
            this.leftEdgeY = this.getY();
            this.leftEdgeY =
                Tools.expandfloat(this.height, this.animHeight, 0.5f, this.leftEdgeY);
            this.leftEdgeX = this.getX();
            this.leftEdgeX =
                Tools.expandfloat(this.width, this.animWidth, 0.5f, this.leftEdgeX);
            if (this.leftEdge == TILE_ALTITUDE) {
              pieceRegion = GameAssets.INSTANCE.getPack().square5;
              batch.draw(
                  pieceRegion,
                  this.leftEdgeX,
                  this.leftEdgeY,
                  this.animWidth,
                  this.animHeight);
            } else if (this.leftEdge == TILE_BISHOP) {
              pieceRegion = GameAssets.INSTANCE.getPack().square4;
              batch.draw(
                  pieceRegion,
                  this.leftEdgeX,
                  this.leftEdgeY,
                  this.animWidth,
                  this.animHeight);
            } else if (this.leftEdge == TILE_KING) {
              pieceRegion = GameAssets.INSTANCE.getPack().square3;
              batch.draw(
                  pieceRegion,
                  this.leftEdgeX,
                  this.leftEdgeY,
                  this.animWidth,
                  this.animHeight);
            } else if (this.leftEdge == TILE_KNIGHT) {
              pieceRegion = GameAssets.INSTANCE.getPack().square2;
              batch.draw(
                  pieceRegion,
                  this.leftEdgeX,
                  this.leftEdgeY,
                  this.animWidth,
                  this.animHeight);
            } else if (this.leftEdge == TILE_ROOK) {
              pieceRegion = GameAssets.INSTANCE.getPack().square1;
              batch.draw(
                  pieceRegion,
                  this.leftEdgeX,
                  this.leftEdgeY,
                  this.animWidth,
                  this.animHeight);
            }
            // drawPiece reads topEdgeX and topEdgeY, so these must be assigned before any of its
            // calls below.
            this.topEdgeY = this.getY();
            this.topEdgeY =
                Tools.expandfloat(this.height, this.baseHeight, 0.5f, this.topEdgeY);
            this.topEdgeX = this.getX();
            this.topEdgeX =
                Tools.expandfloat(this.width, this.baseWidth, 0.5f, this.topEdgeX);
            if (this.topEdge == TILE_ALTITUDE) {
              pieceRegion = GameAssets.INSTANCE.getPack().circle5;
              this.drawPiece(batch, pieceRegion);
            } else if (this.topEdge == TILE_BISHOP) {
              pieceRegion = GameAssets.INSTANCE.getPack().circle4;
              this.drawPiece(batch, pieceRegion);
            } else if (this.topEdge == TILE_KING) {
              pieceRegion = GameAssets.INSTANCE.getPack().circle3;
              this.drawPiece(batch, pieceRegion);
            } else if (this.topEdge == TILE_KNIGHT) {
              pieceRegion = GameAssets.INSTANCE.getPack().circle2;
              this.drawPiece(batch, pieceRegion);
            } else if (this.topEdge == TILE_ROOK) {
              pieceRegion = GameAssets.INSTANCE.getPack().circle1;
              this.drawPiece(batch, pieceRegion);
            }
            this.rightEdgeY = this.getY();
            this.rightEdgeY =
                Tools.expandfloat(this.height, this.rightHeight, 0.5f, this.rightEdgeY);
            this.rightEdgeX = this.getX();
            this.rightEdgeX =
                Tools.expandfloat(this.width, this.rightWidth, 0.5f, this.rightEdgeX);
            if (this.rightEdge == TILE_ALTITUDE) {
              pieceRegion = GameAssets.INSTANCE.getPack().triangle5;
              batch.draw(
                  pieceRegion,
                  this.rightEdgeX,
                  this.rightEdgeY,
                  this.rightWidth,
                  this.rightHeight);
            } else if (this.rightEdge == TILE_BISHOP) {
              pieceRegion = GameAssets.INSTANCE.getPack().triangle4;
              batch.draw(
                  pieceRegion,
                  this.rightEdgeX,
                  this.rightEdgeY,
                  this.rightWidth,
                  this.rightHeight);
            } else if (this.rightEdge == TILE_KING) {
              pieceRegion = GameAssets.INSTANCE.getPack().triangle3;
              batch.draw(
                  pieceRegion,
                  this.rightEdgeX,
                  this.rightEdgeY,
                  this.rightWidth,
                  this.rightHeight);
            } else if (this.rightEdge == TILE_KNIGHT) {
              pieceRegion = GameAssets.INSTANCE.getPack().triangle2;
              batch.draw(
                  pieceRegion,
                  this.rightEdgeX,
                  this.rightEdgeY,
                  this.rightWidth,
                  this.rightHeight);
            } else if (this.rightEdge == TILE_ROOK) {
              pieceRegion = GameAssets.INSTANCE.getPack().triangle1;
              batch.draw(
                  pieceRegion,
                  this.rightEdgeX,
                  this.rightEdgeY,
                  this.rightWidth,
                  this.rightHeight);
            }
            // Without a right edge tile the glow is centered on the whole piece.
            float glowbase = this.glowBaseY;
            float glowbasex = this.glowBaseX;
            // Example after setBounds(0,0,64,64): glowbase and glowbasex are 32 when a right tile
            // exists and 64 when rightEdge is -1.
            if (this.rightEdge == -1) {
              glowbase = this.height;
              glowbasex = this.width;
            }
            // Each glow type draws glowSprite at its own glowSizeN width and glowBase height.
            // glowSprite must already be loaded by setGlowType, or this draws whatever sprite was
            // loaded last.
            if (this.glowType == GLOW_CORNER_BR) {
              this.glowY1 = this.getY();
              this.glowY1 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY1);
              this.glowX1 = this.getX();
              this.glowX1 =
                  Tools.expandfloat(glowbasex, this.glowSize1, 0.5f, this.glowX1);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX1, this.glowY1, this.glowSize1, this.glowBase);
            } else if (this.glowType == GLOW_CORNER_BL) {
              this.glowY2 = this.getY();
              this.glowY2 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY2);
              this.glowX2 = this.getX();
              this.glowX2 =
                  Tools.expandfloat(glowbasex, this.glowSize2, 0.5f, this.glowX2);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX2, this.glowY2, this.glowSize2, this.glowBase);
            } else if (this.glowType == GLOW_EDGE_B) {
              this.glowY3 = this.getY();
              this.glowY3 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY3);
              this.glowX3 = this.getX();
              this.glowX3 =
                  Tools.expandfloat(glowbasex, this.glowSize3, 0.5f, this.glowX3);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX3, this.glowY3, this.glowSize3, this.glowBase);
            } else if (this.glowType == GLOW_EDGE_L) {
              this.glowY4 = this.getY();
              this.glowY4 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY4);
              this.glowX4 = this.getX();
              this.glowX4 =
                  Tools.expandfloat(glowbasex, this.glowSize4, 0.5f, this.glowX4);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX4, this.glowY4, this.glowSize4, this.glowBase);
            } else if (this.glowType == GLOW_CENTER) {
              this.glowY5 = this.getY();
              this.glowY5 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY5);
              this.glowX5 = this.getX();
              this.glowX5 =
                  Tools.expandfloat(glowbasex, this.glowSize5, 0.5f, this.glowX5);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX5, this.glowY5, this.glowSize5, this.glowBase);
            } else if (this.glowType == GLOW_EDGE_R) {
              this.glowY6 = this.getY();
              this.glowY6 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY6);
              this.glowX6 = this.getX();
              this.glowX6 =
                  Tools.expandfloat(glowbasex, this.glowSize6, 0.5f, this.glowX6);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX6, this.glowY6, this.glowSize6, this.glowBase);
            } else if (this.glowType == GLOW_EDGE_T) {
              this.glowY7 = this.getY();
              this.glowY7 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY7);
              this.glowX7 = this.getX();
              this.glowX7 =
                  Tools.expandfloat(glowbasex, this.glowSize7, 0.5f, this.glowX7);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX7, this.glowY7, this.glowSize7, this.glowBase);
            } else if (this.glowType == GLOW_CORNER_TL) {
              this.glowY8 = this.getY();
              this.glowY8 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY8);
              this.glowX8 = this.getX();
              this.glowX8 =
                  Tools.expandfloat(glowbasex, this.glowSize8, 0.5f, this.glowX8);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX8, this.glowY8, this.glowSize8, this.glowBase);
            } else if (this.glowType == GLOW_CORNER_TR) {
              this.glowY9 = this.getY();
              this.glowY9 = Tools.expandfloat(glowbase, this.glowBase, 0.5f, this.glowY9);
              this.glowX9 = this.getX();
              this.glowX9 =
                  Tools.expandfloat(glowbasex, this.glowSize9, 0.5f, this.glowX9);
              pieceRegion = this.glowSprite;
              batch.draw(
                  pieceRegion, this.glowX9, this.glowY9, this.glowSize9, this.glowBase);
            }
            // Cooldown 1 adds the bubble and 2 adds the flash overlay, both at piece size. Any
            // other value adds nothing.
            if (this.cooldown == 1) {
              pieceRegion = GameAssets.INSTANCE.getGameScreen().cellBubble1;
              batch.draw(pieceRegion, this.getX(), this.getY(),
                  this.pieceWidth, this.pieceHeight);
            } else if (this.cooldown == 2) {
              pieceRegion = GameAssets.INSTANCE.getGameScreen().flashOverlay;
              batch.draw(pieceRegion, this.getX(), this.getY(),
                  this.pieceWidth, this.pieceHeight);
            }
            // Linking reuses the doFlash path so that the highlighted texture is drawn last, over
            // all the edge layers and the glow.
            if (this.linked) {
              doFlash = true;
              pieceRegion =
                  GameAssets.INSTANCE.getGameScreen().highlighted;
            }
            break;
        }
      }

      if (doFlash) {
        batch.draw(
            pieceRegion, this.getX(), this.getY(), this.pieceWidth, this.pieceHeight);
      }

      // This overlay uses the Actor's getWidth and getHeight, so unlike the width and height
      // fields it follows the real assigned height.
      if (this.marked) {
        batch.draw(GameAssets.INSTANCE.getGameScreen().markedOverlay, this.getX(), this.getY(), this.getWidth(), this.getHeight());
      }
    }
  }

  @Override
  public Object clone() {
    // Size and sprite come through the constructor, but position and bounds are not copied. The
    // clone draws at zero size until setBounds runs. Its shapeId stays 0, so by equals it matches
    // any other piece with id 0.
    ShapePiece clonePiece = new ShapePiece(this.initialSize, this.pieceSprite);
    // NOTE: WARNING: does NOT clone linking OR modes or id
    clonePiece.setRightEdge(this.rightEdge);
    clonePiece.setTopEdge(this.topEdge);
    clonePiece.setLeftEdge(this.leftEdge);
    return clonePiece;
  }

  @Override
  public void clear() {
    // Going through the setters lets resetIfEmpty run. Once the left edge is -1 as well, it clears
    // glow, highlight and cooldown a second time. Flashing, mode, hidden and marked are left
    // unchanged.
    this.setRightEdge(-1);
    this.setTopEdge(-1);
    this.setLeftEdge(-1);
    this.selected = false;
    this.locked = false;
    this.hover = false;
    this.pressed = false;
    this.linked = false;
    this.glowType = -1;
    this.highlighted = false;
    this.cooldown = 0;
    this.dragType = -1;
  }

  /**
   * Draws the top tile at base size. When a left tile is present it shrinks to 0.78 of that size
   * and shifts by 0.11 on each axis, so the margins are equal on both sides. Example: baseWidth 64
   * gives an offset of 7.04 and a size of 49.92.
   */
  private void drawPiece(Batch batch, TextureRegion pieceRegion) {
    if (this.leftEdge != -1) {
      // Inset the top tile when a left edge tile is present.
      float inset = .11f;
      batch.draw(pieceRegion,
          this.topEdgeX + (this.baseWidth * inset),
          this.topEdgeY + (this.baseHeight * inset),
          this.baseWidth * 0.78f,
          this.baseHeight * 0.78f);
    } else {
      batch.draw(pieceRegion, this.topEdgeX, this.topEdgeY,
          this.baseWidth, this.baseHeight);
    }
  }

  /**
   * Runs after every edge setter, so a cell whose three edges are all -1 never keeps a glow, a
   * highlight or a cooldown.
   */
  private void resetIfEmpty() {
    if (this.rightEdge == -1 && this.topEdge == -1 && this.leftEdge == -1) {
      this.glowType = -1;
      this.highlighted = false;
      this.cooldown = 0;
    }
  }

  /**
   * Steps cooldown 2 to 1, then to 0, and stays at 0 on further calls.
   */
  public void decTileDelay() {
    this.cooldown -= 1;
    if (this.cooldown < 0) this.cooldown = 0;
  }

  public int getTopEdge() {
    return this.topEdge;
  }

  /**
   * Returns the glow code set by setGlowType, with -1 meaning none.
   */
  public int getAssignedKind() {
    return this.glowType;
  }

  public int getDragType() {
    return this.dragType;
  }

  public int getCooldown() {
    return this.cooldown;
  }

  public int getIndex() {
    return this.shapeId;
  }

  public int getLeftEdge() {
    return this.leftEdge;
  }

  public int getRightEdge() {
    return this.rightEdge;
  }

  public void stopFlashing() {
    this.flashing = false;
  }

  public boolean isMarked() {
    return this.selected;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  public boolean isHover() {
    return this.hover;
  }

  public boolean isPressed() {
    return this.pressed;
  }

  public boolean isLocked() {
    return this.locked;
  }

  public void clearSelected() {
    this.selected = false;
    this.flashing = false;
  }

  /**
   * lastTouchX and lastTouchY keep the coordinates passed in before the alignment shift, so they
   * can differ from getX and getY.
   */
  @Override
  public void setPosition(float xcoord, float ycoord, int alignment) {
    super.setPosition(xcoord, ycoord, alignment);
    this.lastTouchX = xcoord;
    this.lastTouchY = ycoord;
  }

  public void clearHover() {
    this.hover = false;
    this.flashing = false;
  }

  /**
   * Derives every drawn size from assignedSize alone, except pieceHeight. Example:
   * setBounds(0,0,64,48) gives width and height 64 and pieceHeight 48. glowSizeUnit becomes 16 and
   * glowBase, glowBaseX and glowBaseY all become 32. glowSize1 is about 11.19 and glowSize5 about
   * 23.31.
   */
  @Override
  public void setBounds(float assignedX, float assignedY, float assignedSize, float assignedHeight) {
    super.setBounds(assignedX, assignedY, assignedSize, assignedHeight);
    this.width = assignedSize;
    this.animWidth = this.width;
    this.baseWidth = this.width;
    this.rightWidth = this.width;
    this.initialSize = assignedSize;
    this.height = this.width;
    this.animHeight = this.width;
    this.baseHeight = this.width;
    this.rightHeight = this.width;
    this.glowSizeUnit = this.width * 0.25f;
    this.lastTouchX = assignedX;
    this.lastTouchY = assignedY;
    this.pieceWidth = assignedSize;
    this.pieceHeight = assignedHeight;
    this.glowBaseX = this.width * 0.5f;
    this.glowBaseY = this.height * 0.5f;
    this.glowBase = this.width * 0.5f;
    this.glowSize1 = this.glowBase * 0.34960938f;
    this.glowSize2 = this.glowBase * 0.7207031f;
    this.glowSize3 = this.glowBase * 0.7363281f;
    this.glowSize4 = this.glowBase * 0.7949219f;
    this.glowSize5 = this.glowBase * 0.7285156f;
    this.glowSize6 = this.glowBase * 0.7402344f;
    this.glowSize7 = this.glowBase * 0.7265625f;
    this.glowSize8 = this.glowBase * 0.734375f;
    this.glowSize9 = this.glowBase * 0.7402344f;
  }

  public void clearPressed() {
    this.pressed = false;
    this.flashing = false;
  }

  @Override
  public void setPosition(float mouseX, float mouseY) {
    super.setPosition(mouseX, mouseY);
    this.lastTouchX = mouseX;
    this.lastTouchY = mouseY;
  }

  /**
   * Turns on selected and turns the other three states off. It wipes the edges directly, so
   * resetIfEmpty does not run and glowType and dragType are kept. Flashing is turned on, so draw
   * adds the flash overlay.
   */
  public void setSelectedMode(int given) {
    this.selected = true;
    this.mode = given;
    this.hover = false;
    this.pressed = false;
    this.locked = false;
    this.flashing = true;
    this.rightEdge = -1;
    this.leftEdge = -1;
    this.topEdge = -1;
    this.linked = false;
    this.cooldown = 0;
    this.highlighted = false;
  }

  /**
   * Ignored while a glow is set. isHighlighted can still return false for other reasons.
   */
  public void setHighlight(boolean given) {
    if (this.glowType != -1) this.highlighted = false;
    else this.highlighted = given;
  }

  public void clearLocked() {
    this.locked = false;
    this.flashing = false;
  }

  public void setTopEdge(int topEdge) {
    this.topEdge = topEdge;
    this.resetIfEmpty();
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  /**
   * The task is cancelled before it is scheduled again, because libGDX's Timer rejects a task that
   * is already scheduled. It then runs at once and repeats every 0.1 seconds until cancelled.
   */
  public void startDelayTimer() {
    this.timerDelay = 0;
    this.delayTask.cancel();
    Timer.schedule(this.delayTask, 0, 0.1f);
  }

  /**
   * The glow sprite is reloaded on every call. A code outside 1 to 9 keeps the previous sprite,
   * but draw never uses it for such codes.
   */
  public void setGlowType(int glowType) {
    this.glowType = glowType;
    if (this.glowType != -1) this.highlighted = false;
    this.updateGlow();
  }

  /**
   * A cell that isUnused reports as empty cannot be linked. Example: after clear(),
   * setLinked(true) leaves linked false.
   */
  public void setLinked(boolean linked) {
    this.linked = linked;
    if (this.isUnused()) this.linked = false;
  }

  /**
   * Maps each glow code 1 to 9 to its sprite. Any other code leaves glowSprite unchanged.
   */
  public void updateGlow() {
    if (this.glowType == GLOW_CORNER_BR)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().one;
    else if (this.glowType == GLOW_CORNER_BL)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().two;
    else if (this.glowType == GLOW_EDGE_B)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().three;
    else if (this.glowType == GLOW_EDGE_L)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().four;
    else if (this.glowType == GLOW_CENTER)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().five;
    else if (this.glowType == GLOW_EDGE_R)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().six;
    else if (this.glowType == GLOW_EDGE_T)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().seven;
    else if (this.glowType == GLOW_CORNER_TL)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().eight;
    else if (this.glowType == GLOW_CORNER_TR)
      this.glowSprite =
          GameAssets.INSTANCE.getGameScreen().nine;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (ShapePiece.class != obj.getClass()) return false;
    ShapePiece other = (ShapePiece) obj;
    // Identity is shapeId alone, matching hashCode, so two pieces with different edges or states
    // but the same id are equal.
    if (this.shapeId != other.shapeId) return false;
    return true;
  }

  public void setDragType(int dragType) {
    // clear() sets dragType back to -1, so dragType must be assigned after it. Any value other than -1
    // first wipes the edges and every state flag.
    if (dragType != -1) this.clear();
    this.dragType = dragType;
  }

  public void setMarked(boolean value) {
    this.marked = value;
  }

  /**
   * No range check is done here. decTileDelay only floors the value at 0, and draw only shows
   * overlays for 1 and 2.
   */
  public void setCooldown(int cooldownValue) {
    this.cooldown = cooldownValue;
  }

  /**
   * Same resets as setSelectedMode, but with hover as the state that is turned on.
   */
  public void setHoverMode(int given) {
    this.hover = true;
    this.mode = given;
    this.pressed = false;
    this.selected = false;
    this.locked = false;
    this.flashing = true;
    this.rightEdge = -1;
    this.leftEdge = -1;
    this.topEdge = -1;
    this.linked = false;
    this.cooldown = 0;
    this.highlighted = false;
  }

  @Override
  public int hashCode() {
    return this.shapeId;
  }

  /**
   * Same resets as setSelectedMode, but with pressed as the state that is turned on.
   */
  public void setPressedMode(int given) {
    this.pressed = true;
    this.mode = given;
    this.hover = false;
    this.selected = false;
    this.locked = false;
    this.flashing = true;
    this.rightEdge = -1;
    this.leftEdge = -1;
    this.topEdge = -1;
    this.linked = false;
    this.cooldown = 0;
    this.highlighted = false;
  }

  public void setShapeId(int id) {
    this.shapeId = id;
  }

  public void setLeftEdge(int leftEdge) {
    this.leftEdge = leftEdge;
    this.resetIfEmpty();
  }

  /**
   * Same resets as setSelectedMode, but with locked as the state that is turned on.
   */
  public void setLockedMode(int given) {
    this.locked = true;
    this.mode = given;
    this.hover = false;
    this.selected = false;
    this.pressed = false;
    this.flashing = true;
    this.rightEdge = -1;
    this.leftEdge = -1;
    this.topEdge = -1;
    this.linked = false;
    this.cooldown = 0;
    this.highlighted = false;
  }

  /**
   * A right tile clears the highlight because isHighlighted reports false whenever a right tile is
   * set.
   */
  public void setRightEdge(int rightEdge) {
    this.rightEdge = rightEdge;
    if (this.rightEdge != -1) this.highlighted = false;
    this.resetIfEmpty();
  }
}
