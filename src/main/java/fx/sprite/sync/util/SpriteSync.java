// Project helper the first commit imports (ShapeJoinBoard) but does not contain; only the member it calls. The
// line-of-five check calls it; the square and diamond checks, written with OverlayPlacer.placeOver (the same
// helper under another name), call it too.
package fx.sprite.sync.util;

import com.prilelio.games.puzzles.shapejoin.PieceOverlay;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;

public class SpriteSync {

    /**
     * Puts the sprite at x, level with the piece, and the piece gives up the layer that the sprite
     * now carries to the new special cell: its right edge for the sprite's bottom index, its top
     * edge for the middle index, its left edge for the top index.
     */
    public static void copyPieceToSprite(ShapePiece piece, PieceOverlay sprite, float x) {
        sprite.setPosition(x, piece.getY());
        if (sprite.getBottomIndex() != -1) {
            piece.setRightEdge(-1);
        }
        if (sprite.getMiddleIndex() != -1) {
            piece.setTopEdge(-1);
        }
        if (sprite.getTopIndex() != -1) {
            piece.setLeftEdge(-1);
        }
    }
}
