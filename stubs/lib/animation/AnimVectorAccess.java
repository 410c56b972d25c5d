// Forwarding definitions for Compose animation-core's Kotlin-internal AnimationVector.size and get; Java reaches them under their compiled names.
package animation;

import androidx.compose.animation.core.AnimationVector;

public final class AnimVectorAccess {
    public static int size(AnimationVector vector) {
        return vector.getSize$animation_core();
    }

    public static float get(AnimationVector vector, int index) {
        return vector.get$animation_core(index);
    }
}
