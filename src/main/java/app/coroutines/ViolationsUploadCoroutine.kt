package app.coroutines

import com.google.firebase.firestore.FirebaseFirestore
import com.norvino.sportvectru.data.models.comments.Comments
import java.security.SecureRandom
import java.util.Calendar

// Characters of the generated violation ID
private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
/**
 * One SecureRandom instance is shared by every ID this file generates.
 */
private val SECURE_RANDOM = SecureRandom()

/*@param comments comments for uploading incorrect content
*  Add Violations Coroutine, uploads the reported comment
* @details uploads the comment with the current date as a Comments document
*
* */
fun addViolations(comments: Comments){
    //time
    val currentTime = Calendar.getInstance().time
    //user comments
    val commentBody = comments.copy(date = currentTime)
    //Violation ID
    val commentId = (1..20)
        .map {
            // Draws 20 characters from the 62-letter alphabet, giving 62^20 possible IDs. A
            // repeated ID would overwrite that Violations document, because set replaces it.
            ALPHABET[SECURE_RANDOM.nextInt(ALPHABET.length)]
        }.joinToString("")

    //Firebase reference
    val reference = FirebaseFirestore.getInstance()
        .collection("Violations")
        .document(commentId)

    //Upload comments to the server
    reference.set(
        commentBody
    ).addOnCompleteListener (ViolationsCompleteListener())
        .addOnFailureListener (ViolationsFailureListener())
}
