/*
 * A MeasurePolicy that hands both layout passes to a LazyMeasurer. measure() sizes the layout from
 * the constraints, layout direction and config, and place() then positions the same measurables.
 * Because the scroll and selection states are read during measure, Compose remeasures whenever
 * either one changes.
 */
package app.livescore.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LazyMeasurePolicy(
    val scrollState: MutableState<*>,
    val lazyMeasurer: LazyMeasurer,
    val lazyMeasureConfig: LazyMeasureConfig,
    val itemSelectionState: MutableState<*>,
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // read so that changes to this state trigger a new measure
        scrollState.value
        // The layout takes the size this call returns. The result's width and height are used as
        // they are, without being clamped to the constraints here.
        val lazyMeasureResult = lazyMeasurer
            .measure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                config = lazyMeasureConfig,
                measurables = measurables
            )
        // read so that changes to this state trigger a new measure
        itemSelectionState.value
        return layout(
            lazyMeasureResult.width,
            lazyMeasureResult.height
        ) {
            // Runs in the placement pass, after measure has returned. It gets only the placement
            // scope and the measurables, not lazyMeasureResult.
            lazyMeasurer.place(this, measurables)
        }
    }
}
