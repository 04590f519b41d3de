/*
 * Builds a per-property motion description from an animator resource. inflate loads the resource
 * and hands its animators to fromAnimators. fromAnimators records, for each ObjectAnimator, its
 * value holders and an AnimationTiming, both keyed by property name. Along the way, stock Android
 * interpolators are replaced by the shared easing instances in Interpolators. Equality and hashing
 * look only at the timings, so two specs with equal timings but different values compare equal.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.CompactMap;

public final class MotionSpec {
    /**
     * Property name to AnimationTiming; this is the only map that equals and hashCode compare.
     */
    public final CompactMap timings = new CompactMap(0);
    /**
     * Property name to the PropertyValuesHolder array of that property's animator.
     */
    public final CompactMap propertyValues = new CompactMap(0);

    /**
     * Returns null when the resource yields no animator or when anything throws. Failures are
     * logged with the resource id in hex instead of being propagated.
     */
    public static MotionSpec inflate(Context context, int i) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, i);
            if (animator instanceof AnimatorSet) {
                // A child that is not an ObjectAnimator makes fromAnimators throw
                // IllegalArgumentException, which the catch below turns into a logged null.
                return fromAnimators(((AnimatorSet) animator).getChildAnimations());
            }
            if (animator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(animator);
                return fromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Every element must be an ObjectAnimator, or IllegalArgumentException is thrown, and the spec
     * built so far is discarded.
     */
    public static MotionSpec fromAnimators(ArrayList list) {
        MotionSpec motionSpec = new MotionSpec();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String propertyName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            motionSpec.propertyValues.put(propertyName, values);
            String propertyName2 = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Null and AccelerateDecelerateInterpolator both map to accelerateDecelerateEasing.
            // AccelerateInterpolator maps to accelerateEasing and DecelerateInterpolator to
            // decelerateEasing. Any other interpolator is kept unchanged.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.accelerateEasing;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.decelerateEasing;
                }
            } else {
                interpolator = Interpolators.accelerateDecelerateEasing;
            }
            AnimationTiming timing = new AnimationTiming();
            // These defaults are overwritten a few lines below by the animator's own repeat count
            // and mode.
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName2, timing);
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MotionSpec)) {
            return false;
        }
        // propertyValues is not compared, matching hashCode, which also uses only timings.
        return this.timings.equals(((MotionSpec) object).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
