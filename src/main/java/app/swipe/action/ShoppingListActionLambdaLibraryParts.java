// Library code R8 merged into ShoppingListActionLambda (kind 2: okhttp's Http2Connection.ReaderRunnable
// applying the peer's settings). okhttp runs its own copy; no app code builds this kind. Moved here
// verbatim; left out of the build (pom.xml "left out on purpose").
package app.swipe.action;

final class ShoppingListActionLambdaLibraryParts {
    // From ShoppingListActionLambda.invoke():
            default:
                return Http2Connection.ReaderRunnable.e((Http2Connection.ReaderRunnable) this.target, this.flag, (Settings) this.argument);

    // From ShoppingListActionLambda:

    /**
     * This constructor always uses kind 2, which is the default branch of invoke.
     */
    public ShoppingListActionLambda(Http2Connection.ReaderRunnable readerRunnable, boolean flag, Settings settings) {
        this.kind = 2;
        this.target = readerRunnable;
        this.flag = flag;
        this.argument = settings;
    }
}
