package com.cyvivex.fanskit.models.venuemap;

import android.location.Location;

/**
 * LocationBoundingBox. The LocationBoundingBox represents an area around
 * which a venue map is drawn on the screen. The map is centered around the geometric center
 * and then rotated around that point according to the provided angle.
 */

public class LocationBoundingBox {
	private float rotationAngle;
    private float correctionAngle;
	private CoordinatePosition pivot;
    private CoordinatePosition tranformedLowerLeft;
	private float scaleX, scaleY;
	
    private static double MIN_FRACTION = 0;
    private static double MAX_FRACTION = 1;
    
	/**
	 * Create a LocationBoundingBox from the mapping coordinates of a venue map.
	 *
	 * @param venuemap the venue map providing the corner points, rotation angle
	 *                 and correction angle.
	 */
	public LocationBoundingBox(VenueMap venuemap) {
		// Both angles are negated so that rotating by them undoes the map's stated angle.
		// Math.sin, cos and tan read them as radians.
		rotationAngle = -venuemap.getMappingCoordinates().getRotationAngle();
        correctionAngle = -venuemap.getMappingCoordinates().getCorrectionAngle();

        CoordinatePosition ll = venuemap.getMappingCoordinates().getLowerLeft();
        CoordinatePosition ur = venuemap.getMappingCoordinates().getUpperRight();
        // The pivot is the midpoint of the two corners. For example, ll (10, 20) and ur (12, 24)
        // give a pivot of (11, 22).
        pivot = new CoordinatePosition( (ll.getLatitude() + ur.getLatitude()) / 2 , (ll.getLongitude() + ur.getLongitude()) / 2);
       
        //Rotate the upperRight Corner
        ur = rotatePosition(pivot, ur, rotationAngle);
        
        // Both corners turn about the same pivot, so the scales below measure the box in rotated
        // space.
        tranformedLowerLeft = rotatePosition(pivot, ll, rotationAngle);
        
		// Taking absolute values keeps the scales positive whatever the corner order. A zero scale
		// makes the divisions in getRelativePosition give infinity or NaN.
		scaleX = Math.abs(CoordinatePosition.getLongitudeDiff(tranformedLowerLeft, ur));
		scaleY = Math.abs(CoordinatePosition.getLatitudeDiff(tranformedLowerLeft, ur));
	}

    /**
     * Returns (top + side) * |tan(angle) * mapHeight|. A zero correction angle gives 0 and leaves
     * x unchanged.
     */
    private static float correctPosition (float top, float side, float correctionAngle, float mapHeight ) {
        float correctionScale = (float) Math.abs( Math.tan( correctionAngle ) * mapHeight );

        return top * correctionScale + side * correctionScale;
    }

    private static double limitRange( double value, double min, double max  ) {
        // Clamps to [min, max], but a NaN value stays NaN.
        return Math.max( Math.min( value, max ), min );
    }

    /**
     * A 2D rotation by theta radians about the pivot, with longitude as x and latitude as y.
     */
    private CoordinatePosition rotatePosition (CoordinatePosition pivot, CoordinatePosition a, float theta) {
        float outLng = (float) (Math.cos( theta ) * (a.getLongitude() - pivot.getLongitude()) - Math.sin( theta ) * (a.getLatitude()  - pivot.getLatitude()) + pivot.getLongitude());
        float outLat = (float) (Math.sin( theta ) * (a.getLongitude() - pivot.getLongitude()) + Math.cos( theta ) * (a.getLatitude()  - pivot.getLatitude()) + pivot.getLatitude());
        return new CoordinatePosition(outLat, outLng);
    }

	/** Returns the relative position within the map's bounding box for a given
	 * location.
	 *
	 * @param location the Location of the user.
	 * @return a RelativePosition of the location within the map's bounding box.
	 */
	public RelativePosition getRelativePosition(Location location) {
		return getRelativePosition(new CoordinatePosition((float) location.getLatitude(), (float) location.getLongitude()));
	}
	
	/** Returns the relative position within the map's bounding box for a given
	 * seat coordinate.
	 *
	 * @param co the seat coordinates of the user.
	 * @return a RelativePosition of the location within the map's bounding box.
	 */
	public RelativePosition getRelativePosition(CoordinatePosition co) {

        // Rotated by the same angle as the corners so it can be compared with tranformedLowerLeft.
        CoordinatePosition point = rotatePosition(pivot, co, rotationAngle);

		// X grows to the east; Y is measured downward from the top edge of the map.
        float deltaX = -CoordinatePosition.getLongitudeDiff(tranformedLowerLeft, point) / scaleX;
        float deltaY = CoordinatePosition.getLatitudeDiff(tranformedLowerLeft, point) / scaleY;

        // deltaY is 0 at the lower edge and -1 at the upper edge, so 1 + deltaY gives 1 at the
        // bottom and 0 at the top. Points outside the box clamp to 0 or 1.
        float y = (float) limitRange(1.0 + deltaY, MIN_FRACTION, MAX_FRACTION);
        // The correction shifts x by (deltaX + deltaY) * correctionScale / scaleX, using scaleY as
        // the map height, before clamping.
        float x = (float) limitRange(correctPosition(deltaX, deltaY, correctionAngle, scaleY) / scaleX + deltaX, MIN_FRACTION, MAX_FRACTION);

		return new RelativePosition(x, y);
	}

}
