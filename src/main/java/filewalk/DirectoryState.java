/*
 * Common base for walk states that start from a directory rather than a single file.
 */
package filewalk;

import java.io.File;

public abstract class DirectoryState extends WalkState {
    public DirectoryState(final File rootDir) {
        super(rootDir);
    }
}
