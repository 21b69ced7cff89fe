package app.remote.online

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/** The user's wallet: its "amount" field is the balance in points, spent as Naira one for one. */
fun balanceDocument(uid: String): DocumentReference =
    FirebaseFirestore.getInstance().collection("balance").document(uid)

/** The user's airtime and data withdrawals, one TransactionItem each. */
fun transactionsCollection(uid: String): CollectionReference =
    FirebaseFirestore.getInstance().collection("transactions").document(uid).collection("transactions")

/** A comment's likes: one LikeComment per user, keyed by the user's uid. */
fun commentLikes(postId: String, commentRef: String): CollectionReference =
    FirebaseFirestore.getInstance().collection("post_comments").document(postId)
        .collection("post_comments").document(commentRef).collection("likes")
