package app.inject;

/** Scoping for the TPV module's component: a provider that makes its object once (Dagger's DoubleCheck). */
public final class a_2 {

    private a_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static dagger.internal.Provider b(dagger.internal.Provider provider) {
        return dagger.internal.DoubleCheck.provider(provider);
    }
}
