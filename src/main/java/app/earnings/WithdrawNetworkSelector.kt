/*
 * Shows an arrow that toggles a menu of plans for the network named in networkState, and writes
 * the picked plan into the caller's shared states. The network name is matched without case
 * against four names, and the matching model's variations fill the menu. Picking an entry stores
 * its variation code, its amount as a Float and the model's service ID, then closes the menu. A
 * name matching none of the four leaves the menu with no items.
 */
package app.earnings

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.withdraw.DataWIthdrawModel

@Composable
fun WithdrawNetworkSelector(
    expandedState: MutableState<Boolean>, networkState: MutableState<String>,
    variationState: MutableState<String>,
    amountState: MutableState<Float>,
    serviceIdState: MutableState<String>,
    mtnModel: DataWIthdrawModel,
    airtelModel: DataWIthdrawModel,
    gloModel: DataWIthdrawModel,
    nineMobileModel: DataWIthdrawModel
) {
    // The arrow points up while the menu is open.
    Icon(
        Icons.Filled.ArrowDropDown,
        contentDescription = null,
        modifier = Modifier.rotate(
            if (expandedState.value) 180f else 0f
        )
            .clickable(onClick = {
                if (networkState.value.isNotEmpty()) {
                    // With an empty network name a tap changes nothing, so the menu cannot be
                    // opened before a network is chosen.
                    expandedState.value =
                        !expandedState.value
                }
            })
    )

    // Lists the plans of the selected network.
    DropdownMenu(
        expandedState.value, onDismissRequest =
            remember(expandedState) {
                // Keyed on the state object, so the dismiss handler is kept across recompositions
                // while the same expandedState is passed in.
                HideDialogAction(
                    expandedState
                )
            }
    ) {
        // Because case is ignored, "MTN" and "Mtn" both select this branch.
        if (networkState.value.equals(
                "mtn",
                ignoreCase = true
            )
        ) {
            mtnModel.content.varations.forEach {
                DropdownMenuItem(text = {
                    VariationTitleContent(
                        it
                    )
                }, onClick =
                    VariationSelectAction(
                        variationState,
                        it, amountState, expandedState,
                        serviceIdState, mtnModel
                    )
                )
            }
        } else if (networkState.value.equals(
                "airtel", ignoreCase = true
            )
        ) {
            airtelModel.content.varations.forEach {
                // Unlike the MTN branch, this title helper returns a value that is then invoked to
                // draw the text.
                DropdownMenuItem(text = {
                    VariationTitleContent2(
                        it
                    )()
                }, onClick =
                    VariationSelectActionAlt(
                        variationState,
                        it, amountState, expandedState,
                        serviceIdState, airtelModel
                    )
                )
            }
        } else if (networkState.value.equals(
                "glo", ignoreCase = true
            )
        ) {
            gloModel.content.varations.forEach {
                // Glo follows the same pattern as Airtel, with its own title and select helpers.
                DropdownMenuItem(text = {
                    VariationTitleContentAlt(
                        it
                    )()
                }, onClick =
                    VariationSelectActionBackup(
                        variationState,
                        it, amountState, expandedState,
                        serviceIdState, gloModel
                    )
                )
            }
        } else if (networkState.value.equals(
                "9mobile", ignoreCase = true
            )
        ) {
            // This branch does the selection inline instead of through a helper: an amount of 500
            // is stored as 500.0f, the menu is closed and the service ID comes from the 9mobile
            // model.
            nineMobileModel.content.varations.forEach {
                DropdownMenuItem(text = {
                    TextComponents.drawSubtitle(
                        it.name
                    )
                }, onClick = {
                    variationState.value =
                        it.variationCode
                    amountState.value =
                        it.variationAmount.toFloat()
                    expandedState.value = false
                    serviceIdState.value =
                        nineMobileModel.content.serviceID
                })
            }
        }
    }
}
