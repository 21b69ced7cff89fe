/*
 * A single shared mapper that ignores its input and always returns null.
 */
package app.comments.ui

import com.norvino.sportvectru.data.models.comments.Comments

internal object NullMapper : (Comments?) -> Comments? {
    override fun invoke(value: Comments?): Comments? = null
}
