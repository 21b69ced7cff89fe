/*
 * Adapts an a3.u_2 into a Compose MeasurePolicy. During measurement it asks that object for the
 * layout size, and it hands placement to a PlacementBlock that calls back into the same object
 * with the same measurables. Both states are read inside measure, so a change to either makes
 * Compose measure again.
 */
package app.blog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

fun BlogMeasurePolicy(
    constraintState: MutableState<*>,
    measurePolicy: a3.u_2,
    intrinsicPolicy: a3.m_2,
    layoutState: MutableState<*>
): MeasurePolicy {

    return object : MeasurePolicy {

        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
            // Only the read matters here: it registers this measure pass as a reader of
            // constraintState, so any write to it triggers remeasurement.
            constraintState.value
            val layoutSize: IntSize = measurePolicy.f(constraints, layoutDirection, intrinsicPolicy, measurables)

            layoutState.value // Read to trigger rebuild
            val block = PlacementBlock(measurePolicy, measurables)
            return layout(layoutSize.width, layoutSize.height, emptyMap(), block)
        }
    }
}

/**
 * Carries the policy and the measurables from the measure pass into the placement phase, where
 * Compose invokes it with the placement scope.
 */
private class PlacementBlock(
    private val measurePolicy: a3.u_2,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurePolicy.e(scope, measurables)
    }
}
