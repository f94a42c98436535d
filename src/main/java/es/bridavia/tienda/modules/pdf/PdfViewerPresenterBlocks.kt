package es.bridavia.tienda.modules.pdf

import android.view.View
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

// The steps of PdfViewerPresenter's download, under the names the compiler gave them.

/** The reload button's action: loadFile of the presenter it is bound to. */
class `PdfViewerPresenter$onReloadButtonListener$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as PdfViewerPresenter).loadFile()
}

class `PdfViewerPresenter$loadFile$1`(
    private val presenter: PdfViewerPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoading()
}

/** The file is on the device: the viewer shows it. */
class `PdfViewerPresenter$loadFile$2`(
    private val presenter: PdfViewerPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(file: Any?) {
        presenter.view?.binding?.pdfView?.apply {
            fromFile(file as File).show()
            visibility = View.VISIBLE
        }
    }
}

class `PdfViewerPresenter$loadFile$3`(
    private val presenter: PdfViewerPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoading()
}

/** The download failed: the reload view lets the user try again. */
class `PdfViewerPresenter$loadFile$4`(
    private val presenter: PdfViewerPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) = presenter.showReload()
}
