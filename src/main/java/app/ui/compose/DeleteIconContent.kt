package app.ui.compose

import androidx.compose.runtime.Composable
import com.norvino.sportvectru.R
import q0.a1_2
import unnamed.roundIconButton

/**
 * The icon and colour are fixed here; onClick is passed through unchanged.
 */
@Composable
fun DeleteIconContent(onClick: () -> Unit) = roundIconButton(
    iconId = R.drawable.material_symbols_delete,
    color = a1_2.a_5.current.b,
    onClick = onClick
)
