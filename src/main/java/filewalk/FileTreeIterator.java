/*
 * Walks a FileTreeWalk depth-first using an explicit stack that holds one walk state per directory
 * being visited. computeNext asks the top state for its next file, pops states that return null,
 * and pushes a fresh state for each child directory it meets, so it yields one file per call.
 */
package filewalk;

import io.sentry.util.k_2;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.collections.AbstractIterator;
import kotlin.io.FileTreeWalk;

public final class FileTreeIterator extends AbstractIterator {
    public final FileTreeWalk walk;
    public final ArrayDeque<WalkState> stack;

    public FileTreeIterator(final FileTreeWalk walk) {
        this.walk = walk;
        this.stack = new ArrayDeque<>();
        final File start = walk.start;
        // A path that is neither a directory nor a file, such as a missing one, gets no state.
        if (start.isDirectory()) {
            this.stack.push(createState(start));
        } else if (start.isFile()) {
            this.stack.push(new SingleFileState(start));
        } else {
            // 2: iteration is done
            this.state = 2;
        }
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            final WalkState topState = this.stack.peek();
            if (topState == null) {
                file = null;
                break;
            }
            file = topState.nextFile();
            if (file == null) {
                this.stack.pop();
            } else {
                // A state that returns its own root is the directory reporting itself, so that
                // root is yielded, not re-entered. Example: root d lists f then s, and s holds g;
                // top-down yields d f s g, and bottom-up yields f g s d.
                if (file.equals(topState.root) || !file.isDirectory() || this.stack.size() >= Integer.MAX_VALUE) {
                    break;
                }
                this.stack.push(createState(file));
            }
        }
        if (file != null) {
            // 1: a next value is ready
            this.nextValue = file;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public final DirectoryState createState(final File rootDir) {
        switch (walk.direction) {
            case TOP_DOWN: {
                return new TopDownState(rootDir);
            }
            case BOTTOM_UP: {
                return new BottomUpState(rootDir);
            }
            default: {
                k_2.b();
                return null;
            }
        }
    }
}
