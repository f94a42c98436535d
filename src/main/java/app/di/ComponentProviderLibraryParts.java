package app.di;

// Library code that R8 merged into ComponentProvider: id 1 builds the Hilt view-model plumbing object
// (app.delivery.slots.AdRequest, which only the left-out Hilt copies DelegatingViewModelFactory and
// ActionDispatcherLibraryParts read). Moved here verbatim from ComponentProvider.java; left out of the
// build (pom.xml, "left out on purpose").
import app.delivery.slots.AdRequest;

final class ComponentProviderLibraryParts {
    public final Object get(int i) {
        switch (i) {
            case 1:
                return new AdRequest(5);
            default:
                throw new AssertionError(i);
        }
    }
}
