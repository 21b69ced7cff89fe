/*
 * Passes each scope it receives, together with its held measurer, to LazyMeasureBinder.apply.
 */
package app.livescore.ui

class ModifierApplyBlock(val lazyMeasurer: LazyMeasurer) : Function1<ModifierScope, Unit> {
    override fun invoke(scope: ModifierScope) {
        LazyMeasureBinder.apply(scope, lazyMeasurer)
    }
}
