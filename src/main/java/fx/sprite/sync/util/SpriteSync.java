// Project helper the first commit imports (ShapeJoinBoard) but does not contain; only the member it calls.
package fx.sprite.sync.util;

import com.prilelio.games.puzzles.shapejoin.PieceOverlay;
import com.prilelio.games.puzzles.shapejoin.ShapePiece;

public class SpriteSync {

    /**
     * Puts the sprite at x, level with the piece.
     */
    public static void copyPieceToSprite(ShapePiece piece, PieceOverlay sprite, float x) {
        sprite.c(x, piece.C());
    }
}
