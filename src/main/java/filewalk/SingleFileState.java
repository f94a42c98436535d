/*
 * Walk state for a lone file: the first nextFile call returns it, and every later call returns
 * null.
 */
package filewalk;

import java.io.File;

public final class SingleFileState extends WalkState {
    public boolean visited;

    @Override
    public final File nextFile() {
        if(visited)
            return null;
        visited = true;
        return this.root;
    }

    public SingleFileState(final File rootFile) {
        super(rootFile);
    }
}
