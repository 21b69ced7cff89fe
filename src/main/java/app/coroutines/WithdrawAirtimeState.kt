package app.coroutines

/*
* Withdraw airtime state
*@param error error
*@param success success
* @param loading loading
*@param errorMessage error message
* */
data class WithdrawAirtimeState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String = ""
)
