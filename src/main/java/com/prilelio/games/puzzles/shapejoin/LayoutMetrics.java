/*
 * Works out every size and position of the board from the screen size once, in the constructor,
 * and hands them out through getters. A square board side is chosen from the screen's shape. It
 * yields the tile size, the gaps and a 5×5 grid of tile positions, and fonts are generated at
 * sizes scaled from the tile. It also owns a screen-sized black texture and six fonts, which
 * disposeFonts releases. The second group of getters gives other names to the same fields, and
 * measureText shares one result array between all its callers.
 */
package com.prilelio.games.puzzles.shapejoin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.prilelio.games.puzzles.shapejoin.assets.GameAssets;
import com.badlogic.gdx.Gdx;

public final class LayoutMetrics {
    private GlyphLayout glyphLayout;
    private Texture background;
    private BitmapFont fontLarge;
    private BitmapFont fontMedium;
    private BitmapFont fontSmall;
    private BitmapFont fontRegular;
    private BitmapFont fontPlain;
    private BitmapFont fontBold;
    private Position[] tiles;
    private float boardSide;
    private float tileSize;
    private float tileGap;
    private float margin;
    private float boardLeft;
    private float boardX;
    private float buttonSize;
    private float padding;
    private float boardTop;
    private float boardY;
    private float largeGap;
    private Color blackColor = Color.valueOf("000000");
    private Color textColor = Color.valueOf("FFFFFF");
    private Color buttonColor = Color.valueOf("FFFFFF");
    private Color highlightColor = Color.valueOf("FFFFFF");
    private Color borderColor = Color.valueOf("FFFFFF");
    private Color accentColor = Color.valueOf("FFFFFF");
    private Color shadowColor = Color.valueOf("000000");


    private Texture backgroundTexture;


    private float[] textSize;
    private int screenWidth;
    private int screenHeight;

    public LayoutMetrics() {
        textSize = new float[2];
        glyphLayout = new GlyphLayout();
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        // The screen counts as tall when its height is over 1.7 times its width. At 1080×1920,
        // 1920 > 1836, so the board is 1080 wide. At 1920×1080 it is not tall, so the side is
        // 1080/1.7, about 635.3, and boardLeft is about 642.4.
        boolean isPortrait = screenHeight > screenWidth * 1.7f;
        boardSide = isPortrait ? screenWidth : screenHeight / 1.7f;
        // Five tiles, four one-pixel seams and an inset on each side fill the side exactly. For
        // 1080: the inset is 28.48, and (1080 - 56.95 - 4)/5 gives a tile of 203.81.
        tileSize = (boardSide - boardSide * 0.052734375f - 4.0f) / 5;
        tileGap = tileSize * 0.1f;
        margin = tileSize * 0.5f;
        boardLeft = (screenWidth - boardSide) * 0.5f;
        float boardInset = boardSide * 0.026367188f;
        boardX = boardLeft + boardInset;
        padding = boardSide * 0.2f;
        buttonSize = tileSize * 0.6f;
        boardTop = padding;
        // With a 1080 side, boardTop is 216 and boardY is about 244.48, the first row's bottom
        // edge.
        boardY = boardTop + boardInset;
        largeGap = tileSize * 1.5f;
        final Color fillColor = new Color(0.0f, 0.0f, 0.0f, 1.0f);
        Pixmap pixmap = new Pixmap(screenWidth, screenHeight, Pixmap.Format.RGBA8888);
        pixmap.setColor(fillColor);
        pixmap.fill();
        Texture texture = new Texture(pixmap);
        // The pixmap can be freed at once, because the Texture has uploaded its pixels.
        pixmap.dispose();
        background = texture;
        // Font pixel sizes are truncated to int. A 203.81 tile gives a scale of 10.19, so the
        // sizes are 81 (large and medium), 50 (small, regular and plain) and 152 (bold).
        float scale = tileSize / 20.0f;
        int titlePx = (int) (scale * 8); // big text
        fontLarge = createFont(titlePx);
        fontLarge.setColor(borderColor);
        fontMedium = createFont(titlePx);
        fontMedium.setColor(textColor);
        int buttonPx = (int) (scale * 5); // small text
        fontSmall = createFont(buttonPx);
        fontSmall.setColor(buttonColor);
        fontRegular = createFont(buttonPx);
        fontRegular.setColor(highlightColor);
        fontPlain = createFont(buttonPx);
        fontPlain.setColor(blackColor);
        fontBold = createFont(((int) (scale * 15)));
        fontBold.setColor(accentColor);
        tiles = new Position[25];
        for (int i = 0; i < 25; i++) {
            // Index i maps to column i % 5 and row i / 5, with one extra pixel per step. For i =
            // 7: x = 2×203.81 + 28.48 + 2, about 438.1, and y = 203.81 + 244.48 + 1, about 449.3.
            float x = (i % 5) * tileSize + boardX + (i % 5) * 1;
            float y = (i / 5) * tileSize + boardY + (i / 5) * 1;
            tiles[i] = new Position(x, y);
        }
    }

    public void disposeFonts() {
        if (fontLarge != null) {
            fontLarge.dispose();
        }
        if (fontMedium != null) {
            fontMedium.dispose();
        }
        if (fontSmall != null) {
            fontSmall.dispose();
        }
        if (fontRegular != null) {
            fontRegular.dispose();
        }
        if (fontPlain != null) {
            fontPlain.dispose();
        }
        if (fontBold != null) {
            fontBold.dispose();
        }
        background.dispose();
    }

    /**
     * Each call opens the bold TTF, generates one font at the given pixel size and disposes the
     * generator. The caller owns the returned font.
     */
    public BitmapFont createFont(int size) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("data/Roboto-Bold.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        params.size = size;
        BitmapFont font = generator.generateFont(params);
        generator.dispose();
        return font;
    }

    /**
     * Holds width and height from one GlyphLayout. The returned array is the same object on every
     * call, so it must be read before the next call.
     */
    public float[] measureText(String text, BitmapFont font) {
        glyphLayout.setText(font, text);
        textSize[0] = glyphLayout.width;
        textSize[1] = glyphLayout.height;
        return textSize;
    }

    public BitmapFont getFontMedium() {
        return fontMedium;
    }

    public BitmapFont getFontSmall() {
        return fontSmall;
    }

    public BitmapFont getFontRegular() {
        return fontRegular;
    }

    public BitmapFont getFontBold() {
        return fontBold;
    }

    public BitmapFont getFontPlain() {
        return fontPlain;
    }

    public BitmapFont getFontLarge() {
        return fontLarge;
    }

    public float getTileSize() {
        return tileSize;
    }

    public float getTileGap() {
        return tileGap;
    }

    public float getBoardSide() {
        return boardSide;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public float getMargin() {
        return margin;
    }

    public Position[] getTiles() {
        return tiles;
    }

    public float getBoardLeft() {
        return boardLeft;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public float getBoardTop() {
        return boardTop;
    }

    public float getBoardX() {
        return boardX;
    }

    public float getBoardY() {
        return boardY;
    }

    public float getLargeGap() {
        return largeGap;
    }

    public Texture getBackground() {
        return background;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public Color getShadowColor() {
        return shadowColor;
    }

    // The board's names for the sizes and fonts above (ShapeJoinBoard).

    /**
     * Height of the HUD strip at the top; half a tile, as LevelHud's icons.
     */
    public float getHeaderHeight() {
        return margin;
    }

    public BitmapFont getFont() {
        return fontSmall;
    }

    public BitmapFont getTitleFont() {
        return fontBold;
    }

    /**
     * Side of a preview piece: the width and height of a tile, as ShapePairPiece says of its size.
     */
    public float getPreviewSize() {
        return tileSize;
    }

    public float getBarHeight() {
        return buttonSize;
    }

    public float getBarBottom() {
        return boardY;
    }

    /**
     * Returns the full board side, 1080 in the portrait example, not a small padding.
     */
    public float getBottomPadding() {
        return boardSide;
    }

    public float getLeftPadding() {
        return margin;
    }


    public Position getTile(int index) {
        return tiles[index];
    }

    public void loadBackground(int assetIndex) {
        backgroundTexture = GameAssets.INSTANCE.loadBackground(assetIndex);
    }

    /**
     * On first use it loads background 0 if loadBackground has not been called yet.
     */
    public Texture getBackgroundTexture() {
        if (backgroundTexture == null) loadBackground(0);
        return backgroundTexture;
    }
}
