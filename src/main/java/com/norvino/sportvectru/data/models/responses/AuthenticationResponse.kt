/*
 * A closed set of authentication states. Only Error passes its message to the base class, so
 * message is null for the other three cases.
 */
package com.norvino.sportvectru.data.models.responses

sealed class AuthenticationResponse(val message: String? = null) {
    class LoggedIn: AuthenticationResponse(){
        override fun toString() = "logged in"
    }
    class SignedOut: AuthenticationResponse()

    class Loading: AuthenticationResponse(){
        override fun toString() = "loading"
    }

    class Error(message: String): AuthenticationResponse(message){
        override fun toString() = "error"
    }
}
