/*
 * Pins the boundary rules of the collision checks: which shared edges, corners and circumferences
 * count as touching or inside.
 */
package geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollisionsTest {
    @Test
    public void boxesSharingAnEdgeDoNotIntersectButItsPointIsInside() {
        Box a = new Box(0, 0, 10, 10);
        // The boxes overlap by one unit; moved to x=10 they only share an edge and do not
        // intersect.
        assertTrue(Collisions.rectIntersects(a, new Box(9, 9, 10, 10)));
        assertFalse(Collisions.rectIntersects(a, new Box(10, 0, 10, 10)));
        // The far corner (10, 10) counts as inside, though a point half a unit beyond it does not.
        assertTrue(Collisions.rectContains(a, new Vector2(10, 10)));
        assertFalse(Collisions.rectContains(a, new Vector2(10.5f, 5)));
    }

    @Test
    public void circleExcludesItsCircumference() {
        Circle c = new Circle(0, 0, 5);
        assertTrue(Collisions.circleContainsPoint(c, 3, 3));
        // (5, 0) lies exactly on the radius-5 circle, so the circumference is outside.
        assertFalse(Collisions.circleContainsPoint(c, 5, 0));
        assertFalse(Collisions.circleContainsVector(c, new Vector2(0, 6)));
    }

    @Test
    public void triangleHoldsItsEdgesNotOutsidePointsOrDegenerateCases() {
        Point a = new Point(0, 0), b = new Point(10, 0), c = new Point(0, 10);
        // (5, 5) lies on the hypotenuse x+y=10 and counts; (8, 8) gives 16, beyond it.
        assertTrue(Collisions.triangleContains(a, b, c, new Point(2, 2)));
        assertTrue(Collisions.triangleContains(a, b, c, new Point(5, 5)));
        assertFalse(Collisions.triangleContains(a, b, c, new Point(8, 8)));
        // Three collinear corners make a zero-area triangle, which holds no point, even one on its
        // line.
        assertFalse(Collisions.triangleContains(a, b, new Point(20, 0), new Point(5, 0)));
    }
}
