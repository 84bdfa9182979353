/*
 * Static hit tests of touch points against element bounds.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Hit tests for touches; points on an edge count as inside.
 */
public class TouchTester {

	private TouchTester() {
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}

	/**
	 * Tests against the rectangle grown by extension on every side.
	 */
	public static boolean pointInRectangleExtended(Rectangle r, Vector3 p, float extension) {
		// Example: r at (10, 10), sized 32 x 48, with extension 5 accepts x from 5 to 47 and y
		// from 5 to 63.
		return r.x - extension <= p.x && p.x <= r.x + r.width + extension
				&& r.y - extension <= p.y && p.y <= r.y + r.height + extension;
	}
}
