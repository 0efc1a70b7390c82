/*
 * Animates a closed path by morphing between keyframes. Each parsePathData call converts one
 * space-separated command string into a PathFrame. It shifts every coordinate by the offsets and
 * multiplies it by coordScale. draw finds the keyframes on either side of the animation fraction
 * and linearly blends their matching segments into the shared Path. It then closes the path and
 * paints it. The built path is cached together with lastFraction, so a repeated draw at the same
 * fraction only repaints.
 */
package motion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public final class SvgPathRenderer {

    /**
     * Reused across draws; it is rebuilt only when the fraction changes.
     */
    public final Path path;

    /**
     * Multiplies each keyframe position passed to parsePathData.
     */
    public final float durationScale;
    /**
     * Applied after the offsets, so each coordinate becomes (raw + offset) × coordScale.
     */
    public final float coordScale;
    public final float offsetX;
    public final float offsetY;
    /**
     * Starts at -1, outside the usual 0–1 fraction range, so the first draw always builds the
     * path.
     */
    public float lastFraction;
    /**
     * PathFrame objects in the order they were parsed; draw picks neighbours by position, not by
     * list order.
     */
    public final ArrayList frames;

    public SvgPathRenderer() {
        this.path = new Path();
        this.offsetX = -26.0f;
        this.offsetY = -28.0f;
        this.durationScale = 1.0f;
        this.coordScale = 0.293f;
        this.lastFraction = -1.0f;
        this.frames = new ArrayList();
    }

    /**
     * Returns f unchanged except when it is negative zero, which compares equal to 0.0f and comes
     * back as positive zero.
     */
    public static float normalizeZero(float f) {
        if (f == 0.0f) {
            return 0.0f;
        }
        return f;
    }

    // Parses space-separated M, L and C commands into one keyframe at the given position;
    // malformed data drops the whole keyframe.
    public final void parsePathData(String pathData, float position) {
        try {
            PathFrame pathFrame = new PathFrame();
            pathFrame.segments = new ArrayList();
            pathFrame.position = position * this.durationScale;
            // Splitting on single spaces means two spaces in a row give an empty token. charAt(0)
            // on that token throws, so the whole keyframe is discarded.
            String[] split = pathData.split(" ");
            for (int i = 0; i < split.length; i++) {
                // A token that is not M, L or C moves the loop on by one token.
                char charAt = split[i].charAt(0);
                float offsetY = this.offsetY;
                float offsetX = this.offsetX;
                float scale = this.coordScale;
                if (charAt == 'C') {
                    CubicSegment cubicSegment = new CubicSegment();
                    // For example, a raw x of 126 becomes (126 − 26) × 0.293 = 29.3. Too few
                    // operands after a command throw an index exception, and the keyframe is
                    // dropped.
                    cubicSegment.controlX1 = (Float.parseFloat(split[i + 1]) + offsetX) * scale;
                    cubicSegment.controlY1 = (Float.parseFloat(split[i + 2]) + offsetY) * scale;
                    cubicSegment.controlX2 = (Float.parseFloat(split[i + 3]) + offsetX) * scale;
                    cubicSegment.controlY2 = (Float.parseFloat(split[i + 4]) + offsetY) * scale;
                    cubicSegment.endX = (Float.parseFloat(split[i + 5]) + offsetX) * scale;
                    cubicSegment.endY = (Float.parseFloat(split[i + 6]) + offsetY) * scale;
                    pathFrame.segments.add(cubicSegment);
                    // This skips the six operands just consumed, so the next token read is a
                    // command.
                    i += 6;
                } else if (charAt == 'L') {
                    LinePoint linePoint = new LinePoint();
                    linePoint.pointX = (Float.parseFloat(split[i + 1]) + offsetX) * scale;
                    linePoint.pointY = (Float.parseFloat(split[i + 2]) + offsetY) * scale;
                    pathFrame.segments.add(linePoint);
                    i += 2;
                } else if (charAt == 'M') {
                    MovePoint movePoint = new MovePoint();
                    movePoint.pointX = (Float.parseFloat(split[i + 1]) + offsetX) * scale;
                    movePoint.pointY = (Float.parseFloat(split[i + 2]) + offsetY) * scale;
                    pathFrame.segments.add(movePoint);
                    i += 2;
                }
            }
            // The frame is added only after every token parsed.
            this.frames.add(pathFrame);
        } catch (Exception unused) {
        }
    }

    /**
     * Each call paints the canvas with the cached path, or rebuilds the path first when fraction
     * differs from the last call.
     */
    public final void draw(Canvas canvas, Paint paint, float fraction) {
        Path path = this.path;
        if (this.lastFraction != fraction) {
            this.lastFraction = fraction;
            ArrayList frames = this.frames;
            int size = frames.size();
            PathFrame nextFrame = null;
            PathFrame prevFrame = null;
            // Closest keyframes at or below and at or above the fraction.
            for (int i = 0; i < size; i++) {
                PathFrame frame = (PathFrame) frames.get(i);
                if ((prevFrame == null || prevFrame.position < frame.position) && frame.position <= fraction) {
                    prevFrame = frame;
                }
                if ((nextFrame == null || nextFrame.position > frame.position) && frame.position >= fraction) {
                    nextFrame = frame;
                }
            }
            // When the fraction equals a keyframe's position, both searches find that frame, so it
            // is drawn alone.
            if (nextFrame == prevFrame) {
                prevFrame = null;
            }
            // Past the last keyframe, the last frame is held.
            if (prevFrame != null && nextFrame == null) {
                nextFrame = prevFrame;
                prevFrame = null;
            }
            // Only an empty frame list gets here; before the first keyframe, nextFrame is the
            // first frame and is drawn alone. lastFraction is already updated, so a later call
            // with the same fraction skips the rebuild.
            if (nextFrame == null) {
                return;
            }
            ArrayList segments = nextFrame.segments;
            // Frames with different segment counts cannot be blended pairwise, so this call draws
            // nothing.
            if (prevFrame != null && prevFrame.segments.size() != segments.size()) {
                return;
            }
            path.reset();
            int segmentCount = segments.size();
            for (int i = 0; i < segmentCount; i++) {
                Object from;
                if (prevFrame != null) {
                    from = prevFrame.segments.get(i);
                } else {
                    from = null;
                }
                Object to = segments.get(i);
                // Segments must pair by type at each index, such as a line with a line. A mismatch
                // returns before drawing.
                if (from != null && from.getClass() != to.getClass()) {
                    return;
                }
                float progress;
                if (prevFrame != null) {
                    float prevPosition = prevFrame.position;
                    // For example, neighbours at 0.2 and 0.6 with fraction 0.5 give (0.5 − 0.2) /
                    // 0.4 = 0.75.
                    progress = (fraction - prevPosition) / (nextFrame.position - prevPosition);
                } else {
                    // With no previous frame, the target values are used directly, so this value
                    // is only a placeholder.
                    progress = 1.0f;
                }
                if (to instanceof CubicSegment) {
                    CubicSegment cubicSegment = (CubicSegment) to;
                    CubicSegment fromCubic = (CubicSegment) from;
                    if (fromCubic != null) {
                        float controlX1 = fromCubic.controlX1;
                        // Each coordinate moves linearly from the previous frame's value toward
                        // the next frame's value.
                        float x1 = normalizeZero(controlX1 + ((cubicSegment.controlX1 - controlX1) * progress));
                        float controlY1 = fromCubic.controlY1;
                        float y1 = normalizeZero(controlY1 + ((cubicSegment.controlY1 - controlY1) * progress));
                        float controlX2 = fromCubic.controlX2;
                        float x2 = normalizeZero(controlX2 + ((cubicSegment.controlX2 - controlX2) * progress));
                        float controlY2 = fromCubic.controlY2;
                        float y2 = normalizeZero(controlY2 + ((cubicSegment.controlY2 - controlY2) * progress));
                        float endX = fromCubic.endX;
                        float x3 = normalizeZero(endX + ((cubicSegment.endX - endX) * progress));
                        float endY = fromCubic.endY;
                        path.cubicTo(x1, y1, x2, y2, x3, normalizeZero(endY + ((cubicSegment.endY - endY) * progress)));
                    } else {
                        path.cubicTo(normalizeZero(cubicSegment.controlX1), normalizeZero(cubicSegment.controlY1), normalizeZero(cubicSegment.controlX2), normalizeZero(cubicSegment.controlY2), normalizeZero(cubicSegment.endX), normalizeZero(cubicSegment.endY));
                    }
                } else if (to instanceof LinePoint) {
                    LinePoint linePoint = (LinePoint) to;
                    LinePoint fromLine = (LinePoint) from;
                    if (fromLine != null) {
                        float pointX = fromLine.pointX;
                        float x = normalizeZero(pointX + ((linePoint.pointX - pointX) * progress));
                        float pointY = fromLine.pointY;
                        path.lineTo(x, normalizeZero(pointY + ((linePoint.pointY - pointY) * progress)));
                    } else {
                        path.lineTo(normalizeZero(linePoint.pointX), normalizeZero(linePoint.pointY));
                    }
                } else if (to instanceof MovePoint) {
                    MovePoint movePoint = (MovePoint) to;
                    MovePoint fromMove = (MovePoint) from;
                    if (fromMove != null) {
                        float pointX = fromMove.pointX;
                        float x = normalizeZero(pointX + ((movePoint.pointX - pointX) * progress));
                        float pointY = fromMove.pointY;
                        path.moveTo(x, normalizeZero(pointY + ((movePoint.pointY - pointY) * progress)));
                    } else {
                        path.moveTo(normalizeZero(movePoint.pointX), normalizeZero(movePoint.pointY));
                    }
                }
            }
            // Closing joins the last point back to the start of the final subpath.
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
