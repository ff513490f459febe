/*
 * Collects a bounding box from the points passed to include, then turns that box and each attached
 * node's angle into a start/end axis for the node, and later has the nodes draw themselves. A
 * caller adds points and then calls closeStart, closeEnd or closeAll to compute axes; their reset
 * clears the extents and marks the box dirty. render then draws the nodes and clears the flag. The
 * start and end nodes may be the same object, and either may be null.
 */
package com.a.a.pdf;

import com.evvavel.sign.SizedNode;

public class ArcBounds {
	/**
	 * Extents start at opposite sentinels, so the first included point sets both the minimum and
	 * the maximum on each axis.
	 */
	float maxX;
	float minX;
	float minY;
	float maxY;

	/**
	 * Only reset sets this and only render clears it, so render does nothing until an axis has
	 * been computed; the constructor starts it false.
	 */
	boolean dirty;

	SizedNode start;
	SizedNode end;

	public ArcBounds(SizedNode start, SizedNode end) {
		this.maxX = -Float.MAX_VALUE;
		this.minX = Float.MAX_VALUE;
		this.minY = Float.MAX_VALUE;
		this.maxY = -Float.MAX_VALUE;
		this.dirty = false;
		this.start = start;
		this.end = end;
	}

	// Sets the node's gradient axis across the collected bounds at the node's angle
	private void drawArc(SizedNode node) {
		int verbose = ContentWriter.verbose;

		double width = this.maxX - this.minX;
		double height = this.maxY - this.minY;

		// A box with no width or no height gives no usable angle, so the axis simply runs from the
		// minimum corner to the maximum corner.
		if ((width == 0) || (height == 0)) {
			double minX = this.minX;
			double maxX = this.maxX;
			double minY = this.minY;
			double maxY = this.maxY;
			node.setAxis((float) minX, (float) minY, (float) maxX, (float) maxY);
			return;
		}

		float sweep = node.getSize();

		// Folds the angle into 0 to 360, for example 450 to 90 and -90 to 270; exactly 360 is kept
		// and treated below like 0, and -360 becomes 0.
		if ((sweep < -360.0f) || (sweep > 360.0f))
			sweep %= 360.0f;

		if (sweep < 0)
			sweep += 360.0f;

		double left = this.minX;
		double top = this.minY;
		double right = left + width;
		double bottom = top + height;

		double centerX = left + width / 2.0;
		double centerY = top + height / 2.0;

		// angle of the box diagonal, in degrees
		double diagonal = Math.atan(height / width) * (180.0 / Math.PI);

		double startX = 0.0;
		double startY = 0.0;
		double endX = 0.0;
		double endY = 0.0;
		
		firstQuadrant:
		if ((sweep > 0.0f) && (sweep < 90.0f)) {
			double relative = sweep;
			double radians = relative * (Math.PI / 180.0);

			if (relative > diagonal) {
				double offset = Math.abs(height / Math.tan(radians)) / 2.0;
				
				startX = centerX + offset;
				endX = centerX - offset;

				// With verbose 0 the steep result is final; otherwise execution continues and the
				// shallow-angle lines below replace all four coordinates.
				if (0 == verbose) {
					endY = bottom;
					startY = top;
					break firstQuadrant;
				}
			}

			double offset = Math.abs(Math.tan(radians) * width) / 2.0;

			endY = centerY + offset;
			startY = centerY - offset;
			startX = right;
			endX = left;
		}

		thirdQuadrant:
		if ((sweep > 180.0f) && (sweep < 270.0f)) {
			double relative = sweep - 180.0f;
			double radians = relative * (Math.PI / 180.0);

			if (relative > diagonal) {
				double offset = Math.abs(height / Math.tan(radians)) / 2.0;

				startX = centerX - offset;
				endX = centerX + offset;

				if (0 == verbose) {
					endY = top;
					startY = bottom;
					break thirdQuadrant;
				}
			}

			double offset = Math.abs(Math.tan(radians) * width) / 2.0;

			endY = centerY - offset;
			startY = centerY + offset;
			endX = right;
			startX = left;
		}

		fourthQuadrant:
		if ((sweep > 270.0f) && (sweep < 360.0f)) {
			double relative = 360.0f - sweep;
			double radians = relative * (Math.PI / 180.0);

			if (relative > diagonal) {
				double offset = Math.abs(height / Math.tan(radians)) / 2.0;

				startX = centerX + offset;
				endX = centerX - offset;

				if (0 == verbose) {
					endY = top;
					startY = bottom;
					break fourthQuadrant;
				}
			}

			double offset = Math.abs(Math.tan(radians) * width) / 2.0;

			endY = centerY - offset;
			startY = centerY + offset;
			startX = right;
			endX = left;
		}

		secondQuadrant:
		if ((sweep > 90.0f) && (sweep < 180.0f)) {
			double relative = 180.0f - sweep;
			double radians = relative * (Math.PI / 180.0);

			if (relative > diagonal) {
				double offset = Math.abs(height / Math.tan(radians)) / 2.0;

				startX = centerX - offset;
				endX = centerX + offset;

				if (0 == verbose) {
					startY = top;
					endY = bottom;
					break secondQuadrant;
				}
			}

			double offset = Math.abs(width * Math.tan(radians)) / 2.0;

			startY = centerY - offset;
			endY = centerY + offset;
			endX = right;
			startX = left;
		}

		// Exact multiples of 90 fall outside every open range above and get fixed axes here:
		// horizontal through the centre at 0 and 360, vertical through the centre at 90 and 270,
		// and along the bottom edge at 180.
		if ((sweep == 0.0f) || (sweep == 360.0f)) {
			startX = right;
			startY = centerY;
			endX = left;
			endY = centerY;
		}

		if (sweep == 90.0f) {
			startX = centerX;
			startY = top;
			endX = centerX;
			endY = bottom;
		}

		if (sweep == 180.0f) {
			startX = left;
			startY = bottom;
			endX = right;
			endY = bottom;
		}

		if (sweep == 270.0f) {
			startX = centerX;
			startY = bottom;
			endX = centerX;
			endY = top;
		}

		node.setAxis((float) startX, (float) startY, (float) endX, (float) endY);
	}

	public void reset() {
		this.maxX = -Float.MAX_VALUE;
		this.minX = Float.MAX_VALUE;
		this.minY = Float.MAX_VALUE;
		this.maxY = -Float.MAX_VALUE;
		this.dirty = true;
	}

	public void include(float x, float y) {
		if (x > this.maxX) {
			this.maxX = x;
		}

		if (x < this.minX) {
			this.minX = x;
		}

		if (y > this.maxY) {
			this.maxY = y;
		}

		if (y < this.minY) {
			this.minY = y;
		}
	}

	public void render(PdfPage page) {

		int verbose = ContentWriter.verbose;

		if (!this.dirty)
			return;

		draw: {
			if (this.start != null) {
				this.start.clearRecord();
				this.start.renderStart(page);

				// When one node is both start and end, renderStart runs a second time on it, and
				// with verbose 0 renderEnd is skipped.
				if (this.start == this.end) {
					this.end.renderStart(page);
					if (0 == verbose)
						break draw;
				}

				if (this.end == null)
					break draw;

				this.end.clearRecord();
				this.end.renderEnd(page);

				if (0 == verbose)
					break draw;
			}

			// Reached when there is no start node, or after the start branch when verbose is
			// non-zero; in that case the end node is drawn a second time.
			if (this.end != null) {
				this.end.clearRecord();
				this.end.renderEnd(page);
			}
		}

		this.dirty = false;
	}

	public void setStart(SizedNode node) {
		this.start = node;
	}

	/**
	 * Drops the start node only while an end node remains; otherwise it leaves start in place and
	 * returns null.
	 */
	ArcBounds detachStart() {
		if (this.end == null)
			return null;

		this.start = null;
		return this;
	}

	public void setEnd(SizedNode node) {
		this.end = node;
	}

	ArcBounds detachEnd() {
		if (this.start == null)
			return null;

		this.end = null;
		return this;
	}

	/**
	 * reset runs after the axis is computed, clearing the extents for the next points and marking
	 * the box for render.
	 */
	public void closeStart() {
		if (this.start != null) {
			drawArc(this.start);
		}

		reset();
	}

	public void closeEnd() {
		if (this.end != null) {
			drawArc(this.end);
		}

		reset();
	}

	public void closeAll() {
		int verbose = ContentWriter.verbose;

		if (this.start != null) {
			drawArc(this.start);
			if ((this.end == null) || (this.start == this.end)) {
				reset();
				return;
			} 

			drawArc(this.end);
			// With verbose non-zero, execution continues and the end node's axis is computed a
			// second time below.
			if (0 == verbose) {
				reset();
				return;
			}
		}

		if (this.end != null) {
			drawArc(this.end);
		}

		reset();
	}
}
