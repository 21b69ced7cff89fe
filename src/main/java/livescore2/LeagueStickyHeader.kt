package livescore2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.TextComponents
import com.norvino.sportvectru.data.models.livescore.FixtureResponseItem
import kotlin.jvm.functions.Function3

class LeagueStickyHeader(private val fixtures: List<FixtureResponseItem>) :
    Function3<LazyItemScope, Composer?, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {
        // Redrawing is skipped when the inputs are unchanged and the composer allows it.
        if ((p3 and 0x51) == 16 && p2?.skipping == true) {
            p2.skipToGroupEnd()
        } else
            TextComponents.drawLabel(
                label = fixtures[0].league?.name ?: "",
                typography = 5,
                composer = p2,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.n),
                color = MaterialTheme.colorScheme.a
            )
    }
}
