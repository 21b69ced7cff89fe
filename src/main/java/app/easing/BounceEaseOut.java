/*
 * A bounce-out easing curve built from four parabola pieces. All four share the curvature 7.5625,
 * with breakpoints at 4/11, 8/11 and 10/11.
 */
package app.easing;

import androidx.compose.animation.core.Easing;

public final class BounceEaseOut implements Easing {
    
    @Override
    public float transform(float numValue) {
        float returnValue;
        if (numValue < 4.0f / 11.0f) {
            returnValue = 7.5625f * numValue * numValue;
        } else if (numValue < 8.0f / 11.0f) {
            // The compound assignment shifts numValue to this piece's vertex before it is squared.
            // For example, 0.5 gives 0.75 + 7.5625 × (−1/22)² ≈ 0.766.
            returnValue = 0.75f + 7.5625f * (numValue -= 6.0f / 11.0f) * numValue;
        } else if (numValue < 10.0f / 11.0f) {
            returnValue = 0.9375f + 7.5625f * (numValue -= 9.0f / 11.0f) * numValue;
        } else {
            returnValue = 63.0f / 64.0f + 7.5625f * (numValue -= 21.0f / 22.0f) * numValue;
        }
        return returnValue;
    }
}
