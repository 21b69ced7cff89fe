/*
 * A two-case result: Success carries nothing, while Error carries a message.
 */
package com.norvino.sportvectru.data.models.responses

sealed class SvtResponse {
    class Success: SvtResponse()
    data class Error(val message: String) : SvtResponse()
}
