// Project helper the first commit imports (ShapeJoinBoard) but does not contain; only the member it calls.
package app.util.layout.math;

import com.prilelio.games.puzzles.shapejoin.LayoutMetrics;

public class LayoutMath {

    /**
     * Moves value on by factor of a board tile's side: with factor 0.5 a cell's corner becomes its centre.
     */
    public static float offsetByFactor(LayoutMetrics metrics, float factor, float value) {
        return value + metrics.getTileSize() * factor;
    }
}
