/*
 * Shared easing instances plus three interpolation helpers. lerp does a straight linear blend.
 * interpolateInRange clamps its input to a range before handing the position to lerp.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.TableInterpolator;

/**
 * Interpolators and interpolation helpers.
 */
public abstract class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final TableInterpolator accelerateDecelerateEasing = new TableInterpolator(1);
    public static final TableInterpolator accelerateEasing = new TableInterpolator(0);
    public static final TableInterpolator decelerateEasing = new TableInterpolator(TableInterpolator.DECELERATE_CURVE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return ((f2 - f) * f3) + f;
    }

    public static float interpolateInRange(float f, float f2, float f3, float f4, float f5) {
        // The end checks come before the division, so an empty range never divides by zero.
        // Example: interpolateInRange(0, 100, 2, 4, 3) is lerp(0, 100, 0.5) = 50; inputs at or
        // below 2 give 0, and inputs at or above 4 give 100.
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpRounded(float f, int i, int i2) {
        // Only the offset is rounded, so lerpRounded(0.5, 3, 6) = 3 + round(1.5) = 5.
        return i + Math.round(f * (i2 - i));
    }
}
