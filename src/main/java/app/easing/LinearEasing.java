/*
 * Identity easing: the input is returned unchanged, so progress tracks time linearly.
 */
package app.easing;

import androidx.compose.animation.core.Easing;

public final class LinearEasing implements Easing {
    
    @Override
    public float transform(float numValue) {
        return numValue;
    }
}
