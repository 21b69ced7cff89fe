package app.easing;

public final class BounceEaseIn implements Easing {
    /**
     * Mirrors Easings.bounceOut in time and value: a pX of 0 gives 1 minus bounceOut(1).
     */
    public final float transform(float pX) {
        return 1 - Easings.bounceOut.transform(1 - pX);
    }
}
