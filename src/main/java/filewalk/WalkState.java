/*
 * Base for walk states, each bound to one fixed root file and stepped with nextFile.
 */
package filewalk;

import java.io.File;

public abstract class WalkState {
    public final File root;

    public WalkState(final File root) {
        this.root = root;
    }

    public abstract File nextFile();
}
