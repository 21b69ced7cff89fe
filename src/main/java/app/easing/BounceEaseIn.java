package app.easing;

import androidx.compose.animation.core.Easing;

public final class BounceEaseIn implements Easing {
    /**
     * Mirrors BounceEaseOut in time and value: a pX of 0 gives 1 minus its transform(1).
     */
    public final float transform(float pX) {
        return 1 - new BounceEaseOut().transform(1 - pX);
    }
}
