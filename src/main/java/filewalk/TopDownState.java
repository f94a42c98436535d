/*
 * Walk state that yields the directory itself first, then its direct children in listing order.
 */
package filewalk;

import java.io.File;

public final class TopDownState extends DirectoryState {
    public boolean rootVisited;
    public File[] children;
    public int index;

    @Override
    public final File nextFile() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        if (this.children != null && this.index >= this.children.length) {
            return null;
        }
        // Children are listed only after the root has been returned; a failed listing or an empty
        // directory ends this state with null.
        if (this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                return null;
            }
            File[] array = this.children;
            if (array.length == 0) {
                return null;
            }
        }
        return this.children[this.index++];
    }

    public TopDownState(final File rootDir) {
        super(rootDir);
    }
}
