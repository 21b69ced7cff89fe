/*
 * Builds a full-screen onboarding step that asks whether the user wants the newsletter. A caption,
 * a prompt and two radio rows for yes and no sit in a column at the top, with a Finish button
 * below. The choice is held in remembered nullable state, which stays null until either row is
 * tapped, and Finish stays disabled until then. Each row is drawn by showAnswerButton, which only
 * forwards taps, so the selection lives in the caller.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.norvino.sportvectru.R
import app.ui.TextComponents.drawCaption
import app.ui.TextComponents.drawLabel
import unnamed.primaryButton

@Composable
fun showSignUpDialog(action: (Boolean) -> Unit) {

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {

        // These are constraint references for the column and the button, and each constrainAs
        // below ties one composable to one of them.
        val (column, finishButton) = createRefs()

        // Null means nothing is chosen yet, while true and false match the two rows; remember
        // keeps the value across recompositions but not across configuration changes.
        var answer: Boolean? by remember { mutableStateOf<Boolean?>(null) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(column) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start,
            content = {

                drawCaption(text = "NEWSLETTER")

                drawLabel(
                    text = "Do you wanna sign up for out newsletter and get access to top stories, " +
                            "notifications, events, highlights and much more.",
                )

                Spacer(modifier = Modifier.height(20.dp))

                showAnswerButton(
                    checked = answer == true,
                    text = stringResource(R.string.yes),
                    onClick = { answer = true }
                )

                showAnswerButton(
                    checked = answer == false,
                    text = stringResource(R.string.no),
                    onClick = { answer = false }
                )

            }
        )

        // The two 20 dp margins keep a gap both between the answers and the button and between the
        // button and the parent's bottom edge.
        primaryButton(text = stringResource(R.string.finish),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(finishButton) {
                    // Pinned to the bottom of the parent, below the answers
                    linkTo(
                        top = column.bottom,
                        bottom = parent.bottom,
                        topMargin = 20.dp,
                        bottomMargin = 20.dp,
                        bias = 1f
                    )
                },
            enabled = answer != null,
            onClick = { action(true) })

    }

}

/**
 * The row is stateless because checked comes from the caller, so the radio shows a new selection
 * only after the caller's state changes in onClick.
 */
@Composable
fun showAnswerButton(checked: Boolean, text: String, onClick: () -> Unit) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = checked,
            onClick = { onClick() },
            modifier = Modifier.padding(0.dp)
        )

        drawLabel(text = text)

    }

}
