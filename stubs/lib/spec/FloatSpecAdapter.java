// Stand-in for Compose animation-core's VectorizedFloatAnimationSpec(Animations): that constructor and Animations are Kotlin-internal, so Java builds the real spec and hands each call on to it.
package spec;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import motion.AnimationLookup;

public final class FloatSpecAdapter {
    private final VectorizedFloatAnimationSpec<AnimationVector> spec;

    /**
     * Here kind is ignored and anims alone builds the spec, matching
     * VectorizedFloatAnimationSpec's own constructor, which takes only an Animations.
     */
    public FloatSpecAdapter(int kind, AnimationLookup anims) {
        spec = new VectorizedFloatAnimationSpec<>((Animations) anims::animation);
    }

    public boolean isInfinite() {
        return spec.isInfinite();
    }

    public long durationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return spec.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    public AnimationVector valueAtNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    public AnimationVector velocityAtNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    public AnimationVector endVelocity(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return spec.getEndVelocity(initialValue, targetValue, initialVelocity);
    }
}
