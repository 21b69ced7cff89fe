/*
 * Adapts a lambda to OnSuccessListener, forwarding each success result, possibly null, unchanged.
 */
package app.livescore.repository

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(
	 private val function: (Any?) -> Unit
) : OnSuccessListener<Any> {

	override fun onSuccess(p0: Any?) {
		function(p0)
	}
}
