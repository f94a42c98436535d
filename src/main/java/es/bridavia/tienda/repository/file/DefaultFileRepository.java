package es.bridavia.tienda.repository.file;

import kotlinx.coroutines.flow.f0_2;

public final class DefaultFileRepository {
    public final FileRepositoryBase fileRepositoryBase;
    public final FileStore remoteSource;

    /**
     * The store comes first in the parameters and is kept as remoteSource.
     */
    public DefaultFileRepository(FileStore fileStore, FileRepositoryBase fileRepositoryBase) {
        this.remoteSource = fileStore;
        this.fileRepositoryBase = fileRepositoryBase;
    }

    /**
     * Both url and fileName go to the download block, together with this repository.
     */
    public final f0_2 downloadPdfFile(String url, String fileName) {
        return new f0_2(new DefaultFileRepository$downloadPdfFile$1(url, this, fileName, null));
    }
}
