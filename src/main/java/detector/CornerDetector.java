/*
 * Finds the four corners of a black shape in a binary BitMatrix. A constructor sets a small square
 * around a start point, which is the image centre by default, and rejects the square if it crosses
 * the image edge. findCorners then grows that square one side at a time with hasBlackLine, until
 * each border is a white line lying beyond some black. It then cuts each corner of the grown box
 * with longer and longer diagonals and uses findBlackPoint to take the first black pixel on each.
 * The four points are returned, each moved by one pixel.
 */
package detector;

import com.google.zxing.NotFoundException;

import app.util.CommonUtils;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

public final class CornerDetector {

    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * These are the inclusive bounds of the start square; findCorners copies them into locals, so
     * repeated calls on one detector all start from the same square.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;



    public CornerDetector(BitMatrix image, int intersectionSize, int startX, int startY)
            throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        // Integer halving: a size of 10 gives halfSize 5, so a start of (50, 40) yields left 45,
        // right 55, top 35 and bottom 45; a size of 11 also gives 5.
        int halfSize = intersectionSize / 2;
        left = startX - halfSize;
        right = startX + halfSize;
        top = startY - halfSize;
        bottom = startY + halfSize;
        // The square must lie fully inside the image, because its bounds are later read as pixel
        // coordinates.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public CornerDetector(BitMatrix image) throws NotFoundException {
        // This uses a 10-pixel square at the image centre, so an image less than 11 pixels wide or
        // high makes the bounds check throw.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }


    /**
     * Scans the inclusive range from..to along one line: horizontal walks x across row fixed,
     * otherwise it walks y down column fixed. It returns at the first black pixel, and returns
     * false when from > to.
     */
    public final boolean hasBlackLine(int from, int to, int fixed, boolean horizontal) {
        for (int i = from; i <= to; ++i) {
            if (horizontal ? image.get(i, fixed) : image.get(fixed, i)) {
                return true;
            }
        }
        return false;
    }





    /**
     * Grows a rectangle from the start region until all four borders are white,
     * then returns the four corner points of the black area inside it.
     */
    public final ResultPoint[] findCorners()
            throws NotFoundException {

        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        boolean done;
        boolean color;
        // These flags stay set across passes of the outer loop
        boolean foundRight = false;
        boolean foundBottom = false;
        boolean foundLeft = false;
        boolean foundTop = false;
        done = false;
        boolean sizeExceeded = false;
        // Each pass moves the right, bottom, left and top borders in that order. done turns false
        // only when a border moved because it still touched black, so the loop ends after a pass
        // in which all four borders were already white.
        while (!done) {
            done = true;

            color = true;
            // Until black is first met, the border also moves over white columns; after that it
            // moves only while the column is black. Example: with right at 55, columns 55..59
            // white, 60..70 black and 71 white, right stops at 71.
            while ((color || !foundRight) && right < width) {
                color = hasBlackLine(top, bottom, right, false);
                if (color) {
                    right++;
                    done = false;
                    foundRight = true;
                } else if (!foundRight) {
                    right++;
                }
            }
            // A border that reaches the edge means the shape touches it or that side held no
            // black, and the method then throws instead of returning corners.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            color = true;
            while ((color || !foundBottom) && bottom < height) {
                color = hasBlackLine(left, right, bottom, true);
                if (color) {
                    bottom++;
                    done = false;
                    foundBottom = true;
                } else if (!foundBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            color = true;
            while ((color || !foundLeft) && left >= 0) {
                color = hasBlackLine(top, bottom, left, false);
                if (color) {
                    left--;
                    done = false;
                    foundLeft = true;
                } else if (!foundLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            color = true;
            while ((color || !foundTop) && top >= 0) {
                color = hasBlackLine(left, right, top, true);
                if (color) {
                    top--;
                    done = false;
                    foundTop = true;
                } else if (!foundTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Depth d grows from 1, and each diagonal of length d cuts off a corner of the box; the
        // loops for all four corners stop at the box width deltaX, including in the vertical
        // direction.
        int caffulDepth = 1;
        int deltaX = right - left;
        ResultPoint topRight = null;
        ResultPoint bottomLeft = null;
        ResultPoint bottomRight = null;
        ResultPoint topLeft = null;
        while (bottomLeft == null && caffulDepth < deltaX) {
            // This diagonal runs from (left, bottom - d) to (left + d, bottom); with d = 3 it
            // spans from three pixels above the corner to three pixels right of it.
            bottomLeft = findBlackPoint(left, bottom - caffulDepth, left + caffulDepth, bottom);
            caffulDepth++;
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        caffulDepth = 1;
        while (topLeft == null && caffulDepth < deltaX) {
            topLeft = findBlackPoint(left, top + caffulDepth, left + caffulDepth, top);
            caffulDepth++;
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        caffulDepth = 1;
        while (topRight == null && caffulDepth < deltaX) {
            topRight = findBlackPoint(right, top + caffulDepth, right - caffulDepth, top);
            caffulDepth++;
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        caffulDepth = 1;
        while (bottomRight == null && caffulDepth < deltaX) {
            bottomRight = findBlackPoint(right, bottom - caffulDepth, right - caffulDepth, bottom);
            caffulDepth++;
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float x0 = bottomRight.getX(); // 右下
        float x1 = bottomLeft.getX(); // 左下
        float x2 = topRight.getX();   // 右上
        float x3 = topLeft.getX();    // 左上
        float y0 = bottomRight.getY();
        float y1 = bottomLeft.getY();
        float y2 = topRight.getY();
        float y3 = topLeft.getY();

        // If the bottom-right hit lies in the left half, a different set of one-pixel offsets is
        // used. Otherwise every point moves one pixel toward the inside of the box. Both arrays
        // are ordered top-left, bottom-left, top-right, bottom-right.
        if (x0 < width / 2.0f) {
            return new ResultPoint[]{new ResultPoint(x3 - 1, y3 + 1), new ResultPoint(x1 + 1, y1 + 1), new ResultPoint(x2 - 1, y2 - 1), new ResultPoint(x0 + 1, y0 - 1)};
        }
        return new ResultPoint[]{new ResultPoint(x3 + 1, y3 + 1), new ResultPoint(x1 + 1, y1 - 1), new ResultPoint(x2 - 1, y2 + 1), new ResultPoint(x0 - 1, y0 - 1)};
    }

    /**
     * Walks the line from start to end and returns the first black point, or null.
     */
    public final ResultPoint findBlackPoint(float startX, float startY, float endX, float endY) {
        // The sample count is the line length rounded by CommonUtils.round, about one sample per
        // pixel. Samples run from i = 0 to resolution - 1, so the start point is tested but the
        // end point is not, and a resolution of 0 returns null.
        double dx = startX - endX;
        double dy = startY - endY;
        int resolution = CommonUtils.round((float) Math.sqrt(dy * dy + dx * dx));
        float stepX = (endX - startX) / resolution;
        float stepY = (endY - startY) / resolution;
        for (int i = 0; i < resolution; i++) {
            int x = CommonUtils.round((float) i * stepX + startX);
            int y = CommonUtils.round((float) i * stepY + startY);
            if (image.get(x, y)) {
                return new ResultPoint((float) x, (float) y);
            }
        }
        return null;
    }

}
