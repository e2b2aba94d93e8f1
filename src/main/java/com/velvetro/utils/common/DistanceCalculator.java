/*
 * Computes the great-circle distance in meters between two latitude/longitude points, using the
 * haversine formula on a sphere of fixed radius.
 */
package com.velvetro.utils.common;

public class DistanceCalculator {

	private static double EARTH_RADIUS_IN_METERS = 6372797.560856;

	public DistanceCalculator() {
	}

	/*
	 * Calculates the distance between 2 points on the globe.
	 */
	public double calc(double[] p1, double[] p2) {
		// Index 0 is latitude and index 1 is longitude, both in degrees; arrays shorter than two
		// throw.
		double lat1 = p1[0];
		double lat2 = p2[0];

		double long1 = p1[1];
		double long2 = p2[1];

		double dLat = Math.toRadians((lat2 - lat1));
		double dLong = Math.toRadians((long2 - long1));

		double startLat = Math.toRadians(lat1);
		double endLat = Math.toRadians(lat2);

		double a = haversine(dLat) + Math.cos(startLat) * Math.cos(endLat)
				* haversine(dLong);
		// Example: (0,0) to (0,1) gives a central angle of about 0.01745 rad, so about 111226 m.
		double c = 2 * Math.asin(Math.sqrt(a));

		return EARTH_RADIUS_IN_METERS * c;
	}

	private double haversine(double angle) {
		return Math.sin(angle / 2) * Math.sin(angle / 2);
	}

}
