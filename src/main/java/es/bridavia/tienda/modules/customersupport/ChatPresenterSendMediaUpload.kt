/*
 * Turns each upload update for a user's media message into an image or file event and adds it to
 * the event store under one message id. Uploading carries progress and file size, and Success
 * becomes Sent with the file URL. Error maps the upload reason to the matching model reason, and
 * any other item becomes an Unknown error.
 */
package es.bridavia.tienda.modules.customersupport

import es.bridavia.tienda.model.customersupport.ChatMessageEventModel
import es.bridavia.tienda.model.customersupport.ErrorReasonModel
import es.bridavia.tienda.model.customersupport.UserMediaMessageStatus
import upload.ErrorReason
import app.chat.serializers.UploadItem

/**
 * The messageId ties every update of one upload to the same chat message, and isImage is fixed per
 * instance, so all its updates get the same event type.
 */
internal class ChatPresenterSendMediaUpload(private val presenter: ChatPresenter, private val messageId: String, private val isImage: Boolean){
    suspend fun invoke(uploadItem: UploadItem){
        // One event is added per call, so an upload that reports two Uploading items and then a
        // Success makes three addEvent calls with the same messageId.
        presenter.eventStore.addEvent(
            when (isImage) {
                // In the image branch the upload's file name goes into imageFileName.
                true -> ChatMessageEventModel.UserImageEventModel(
                    messageId = messageId,
                    imageFileName = uploadItem.fileName,
                    status = when (uploadItem) {
                        is UploadItem.Uploading -> UserMediaMessageStatus.Uploading(
                            progress = uploadItem.progress,
                            fileSize = uploadItem.fileSize,
                        )
                        is UploadItem.Success -> UserMediaMessageStatus.Sent(fileUrl = uploadItem.fileUrl)
                        is UploadItem.Error -> UserMediaMessageStatus.Error(
                            reason = when (val reason = uploadItem.reason) {
                                is ErrorReason.InvalidFileType -> ErrorReasonModel.InvalidFileType(allowedExtensions = reason.allowedExtensions)
                                is ErrorReason.FileSizeExceeded -> ErrorReasonModel.FileSizeExceeded(limit = reason.limit)
                                // Unknown is matched as a value rather than with is, and because
                                // this when is used as a value it must cover every ErrorReason
                                // case.
                                ErrorReason.Unknown -> ErrorReasonModel.Unknown
                            },
                        )
                        else -> UserMediaMessageStatus.Error(reason = ErrorReasonModel.Unknown)
                    }
                )
                // The file branch repeats the image mapping but stores the name in fileName, so
                // any change to the status mapping must be made in both branches.
                false -> ChatMessageEventModel.UserFileEventModel(
                    messageId = messageId,
                    fileName = uploadItem.fileName,
                    status = when (uploadItem) {
                        is UploadItem.Uploading -> UserMediaMessageStatus.Uploading(
                            progress = uploadItem.progress,
                            fileSize = uploadItem.fileSize,
                        )
                        is UploadItem.Success -> UserMediaMessageStatus.Sent(fileUrl = uploadItem.fileUrl)
                        is UploadItem.Error -> UserMediaMessageStatus.Error(
                            reason = when (val reason = uploadItem.reason) {
                                is ErrorReason.InvalidFileType -> ErrorReasonModel.InvalidFileType(allowedExtensions = reason.allowedExtensions)
                                is ErrorReason.FileSizeExceeded -> ErrorReasonModel.FileSizeExceeded(limit = reason.limit)
                                ErrorReason.Unknown -> ErrorReasonModel.Unknown
                            },
                        )
                        else -> UserMediaMessageStatus.Error(reason = ErrorReasonModel.Unknown)
                    }
                )
            },
        )
    }
}
