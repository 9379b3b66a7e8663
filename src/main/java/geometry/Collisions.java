/*
 * Static tests of overlap and containment for Box, Circle and android Point, none of which change
 * their arguments. Edge points count differently: rectIntersects and the circle tests are strict,
 * while rectContains and triangleContains include the boundary.
 */
package geometry;

import android.graphics.Point;

public abstract class Collisions {
   public static boolean rectIntersects(Box entityBounds, Box targetBounds) {
      float entityLeft = entityBounds.position.x;
      float targetLeft = targetBounds.position.x;
      // Edges that only touch do not overlap: a box at x 0 with width 10 and a box at x 10 fail
      // because 0 + 10 > 10 is false.
      if (entityLeft < targetLeft + targetBounds.width && entityLeft + entityBounds.width > targetLeft) {
         float entityTop = entityBounds.position.y;
         float targetTop = targetBounds.position.y;
         return entityTop < targetTop + targetBounds.height && entityTop + entityBounds.height > targetTop;
      } else {
         return false;
      }
   }

   public static boolean circleContainsPoint(Circle circle, float x, float y) {
      float distanceSq = circle.center.distanceSquared(x, y);
      float radiusSq = circle.radius * circle.radius;
      // Comparing squared values avoids a square root, and a point exactly on the circle counts as
      // outside.
      return distanceSq < radiusSq;
   }

   public static boolean circleContainsVector(Circle circle, Vector2 point) {
      float distanceSq = circle.center.distanceSquaredTo(point);
      float radiusSq = circle.radius * circle.radius;
      return distanceSq < radiusSq;
   }

   public static boolean rectContains(Box box, Vector2 point) {
      float pos_x = box.position.x;
      float pos_y = box.position.y;
      float pt_x = point.x;
      float pt_y = point.y;
      // Points exactly on any edge count as inside.
      return pos_x <= pt_x && pos_x + box.width >= pt_x && pos_y <= pt_y && pos_y + box.height >= pt_y;
   }

   // Barycentric coordinates of point relative to the triangle v1, v2, v3
   public static boolean triangleContains(Point v1, Point v2, Point v3, Point point) {
      int dy23 = v2.y - v3.y;
      int dx13 = v1.x - v3.x;
      int dx32 = v3.x - v2.x;
      int dy13 = v1.y - v3.y;
      // If the three vertices are collinear, div is zero, the divisions give infinity or NaN,
      // every range test fails, and the method returns false.
      float div = (float)(dy23 * dx13 + dx32 * dy13);
      float a = (float)(dy23 * (point.x - v3.x) + dx32 * (point.y - v3.y));
      float b = (float)((v3.y - v1.y) * (point.x - v3.x) + dx13 * (point.y - v3.y));
      b /= div;
      float c = 1.0F - a / div - b;
      return 0.0F <= a / div && a / div <= 1.0F && 0.0F <= b && b <= 1.0F && 0.0F <= c && c <= 1.0F;
   }

   // The name the renderers use.
   public static boolean overlaps(Box entityBounds, Box targetBounds) { return rectIntersects(entityBounds, targetBounds); }
}
