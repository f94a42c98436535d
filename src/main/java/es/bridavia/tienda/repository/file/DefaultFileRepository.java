/*
 * Offers PDF download as a cold Kotlin Flow. downloadPdfFile only wraps the url, the file name and
 * this repository in a flow block, which runs when collected and runs again on each new
 * collection.
 */
package es.bridavia.tienda.repository.file;

import es.bridavia.tienda.repository.file.DefaultFileManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DefaultFileRepository {
    public final FileRepositoryBase fileRepositoryBase;
    public final DefaultFileManager remoteSource;

    public DefaultFileRepository(DefaultFileManager fileStore, FileRepositoryBase fileRepositoryBase) {
        this.remoteSource = fileStore;
        this.fileRepositoryBase = fileRepositoryBase;
    }

    /**
     * Neither argument is checked here, and no work starts until the returned flow is collected.
     */
    public final Flow downloadPdfFile(String url, String fileName) {
        return FlowKt.flow(new DefaultFileRepository$downloadPdfFile$1(url, this, fileName, null));
    }
}
