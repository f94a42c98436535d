package es.bridavia.tienda.modules.customersupport

internal class ChatPresenterSendMediaError(){
    /**
     * Thrown errors are dropped; only UploadItem.Error reaches the chat.
     */
    suspend fun invoke(t: Throwable){
        // Errors from the upload flow are ignored
    }
}
