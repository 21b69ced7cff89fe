package app.ui

import a2.b1_2
import android.widget.Toast
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import b0.d_2
import h0.a_2
import h2.z_2
import app.colorspace.t_2
import q0.a1_2
import q0.d6_2
import q0.h6_2
import q0.p4_2
import q0.w1_2
import s2.h_2

/**
 * A maxLines of Integer.MAX_VALUE leaves the line count unlimited.
 */
@Composable
fun drawLabel(text: String, modifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.k, color: t_2 = t_2.b(a1_2.a_5.current.o, 0.7f), textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2) {
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

@Composable
fun drawTitle(text: String, modifier: Modifier = Modifier, style: z_2 = z_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, h6_2.a_5.current.k, null, m2.z_2.l, null), color: t_2 = t_2.b(a1_2.a_5.current.o, 0.7f), textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2) {
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

@Composable
fun drawSubtitle(text: String, modifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.l, color: t_2 = t_2.b(a1_2.a_5.current.o, 0.7f), textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2) {
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

// Text in a row, with optional icons before and after it.
@Composable
fun drawIconLabel(text: String, modifier: Modifier = Modifier, rowModifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.l, color: t_2 = t_2.b(a1_2.a_5.current.o, 0.7f), iconTint: t_2 = color, textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2, leadingIcon: Int? = null, trailingIcon: Int? = null) {
    // rowModifier goes to the Row, while modifier reaches only the text. Modifiers meant for the
    // whole label belong in rowModifier.
    Row(modifier = rowModifier, horizontalArrangement = d_2.g(3), verticalAlignment = e1.b_2.a_2.k) {
        leadingIcon?.let {
            // iconTint defaults to color, so changing color also recolors both icons unless
            // iconTint is passed.
            w1_2.a(e2.b_2.a(it), null, g_2.q(Modifier, 15), iconTint)
        }
        d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
        trailingIcon?.let {
            // Only the trailing icon gets this extra 5-unit gap on top of the row's spacing.
            a0.g_2.b(g_2.q(Modifier, 5))
            w1_2.a(e2.b_2.a(it), null, g_2.q(Modifier, 15), iconTint)
        }
    }
}

/**
 * No maxLines or overflow is passed here, so captions cannot be line-limited through this
 * function.
 */
@Composable
fun drawCaption(text: String, modifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.g, color: t_2 = a1_2.a_5.current.o, textAlign: Int = 5) {
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), modifier = modifier, style = style)
}

@Composable
fun drawBody(text: String, modifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.j, color: t_2 = a1_2.a_5.current.o, textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2) {
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = modifier, style = style)
}

@Composable
fun drawHighlight(text: String, modifier: Modifier = Modifier, style: z_2 = h6_2.a_5.current.k, color: t_2 = a1_2.a_5.current.z, textAlign: Int = 5, maxLines: Int = Integer.MAX_VALUE, overflow: Int = 2, padding: Float = Dimens.spacingSmall, shape: a_2 = p4_2.a_5.current.c) {
    // The caller's modifier is extended first with the 20% tint and the shape, and only then with
    // the padding. Swapping these two steps changes how the padding sits relative to the tinted
    // area.
    d6_2.b(text = text, color = color, textAlign = h_2(textAlign), overflow = overflow, maxLines = maxLines, modifier = f_2.e(c_2.b(modifier, t_2.b(a1_2.a_5.current.y, 0.2f), shape), padding), style = style)
}

@Composable
fun createDeletedToast(): Toast = Toast.makeText(b1_2.b_5.current, "Deleted", 1)
