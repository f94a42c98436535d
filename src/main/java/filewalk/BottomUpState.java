/*
 * Walk state for one directory that yields its direct children first and the directory itself
 * last, so contents come before their parent.
 */
package filewalk;

import java.io.File;

public final class BottomUpState extends DirectoryState {
    public boolean rootVisited;
    public File[] children;
    public int index;
    // Set once listing the directory has failed, so it is not retried
    public boolean childrenLoaded;

    @Override
    public final File nextFile() {
        // The listing happens lazily on the first call; a failed listing acts like an empty
        // directory, so only the root is then returned.
        if (!this.childrenLoaded && this.children == null && (this.children = this.root.listFiles()) == null) {
            this.childrenLoaded = true;
        }
        if (this.children != null && this.index < this.children.length) {
            return this.children[this.index++];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }

    public BottomUpState(final File rootDir) {
        super(rootDir);
    }
}
