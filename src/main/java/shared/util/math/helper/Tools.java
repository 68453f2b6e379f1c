// Project helper the first commit imports (ShapePiece) but does not contain; only the member it calls.
package shared.util.math.helper;

public class Tools {

    /**
     * Moves base by factor of the room left when a size inner sits in a size outer: with factor
     * 0.5 the inner size ends up centred in the outer one.
     */
    public static float expandfloat(float outer, float inner, float factor, float base) {
        return base + (outer - inner) * factor;
    }
}
