/*
 * Downloads the PDF named by filename from url when the view attaches, running the repository flow
 * in the presenter's scope with start, error and completion callbacks around it. The reload action
 * points back to loadFile, so a reload repeats the whole download.
 */
package es.bridavia.tienda.modules.pdf;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.file.DefaultFileRepository;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.m_2;
import kotlinx.coroutines.flow.FlowKt;

public final class PdfViewerPresenter extends BasePresenter<PdfViewerFragment> {
    public final String filename;
    public final DefaultFileRepository fileRepository;
    public final String url;
    public final KFunction loadFileRef;

    public PdfViewerPresenter(String filename, String url, DefaultFileRepository fileRepository, PresenterDependencies dependencies) {
        super(dependencies);
        this.filename = filename;
        this.url = url;
        this.fileRepository = fileRepository;
        // A reference to loadFile, which getReloadAction casts to Function0, so invoking the
        // reload action reruns the download.
        this.loadFileRef = new PdfViewerPresenter$onReloadButtonListener$1(0, this, PdfViewerPresenter.class, "loadFile", "loadFile()V", 0);
    }

    public final void loadFile() {
        String str = this.filename;
        String str2 = this.url;
        // Each call launches a new collection in scope. The onStart callback runs before the
        // download begins and the onCompletion callback after it ends, whether it succeeded or
        // failed.
        FlowKt.launchIn(new m_2(FlowKt.onCompletion(new ErrorHandlingFlow(FlowKt.onStart(this.fileRepository.downloadPdfFile(str, str2), new PdfViewerPresenter$loadFile$1(this, null)), new PdfViewerPresenter$loadFile$2(this, null), 6), new PdfViewerPresenter$loadFile$3(this, null)), new PdfViewerPresenter$loadFile$4(this, null)), this.scope);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getReloadAction() {
        return (Function0) this.loadFileRef;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        loadFile();
    }
}
