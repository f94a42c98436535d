/*
 * Builds view models in one of two ways chosen by kind, and only through the CreationExtras
 * overload, since the overload without extras throws UnsupportedOperationException for every kind.
 * Kind 0 looks up a provider and an assisted factory for the requested class and picks one
 * creation path from which of them exist and whether a creation callback came in the extras. It
 * then attaches a closeable that checks a CloseableSet. Other kinds ignore the requested class and
 * return a ScreenViewModel wired from the application's singleton component.
 */
package app.viewmodel;

import android.content.Context;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.z0_2;

import chat.ChatIntents;

import com.google.common.collect.ImmutableMap;

import di.ComponentDependency;
import di.SingletonComponentImpl;
import di.ViewModelComponentImpl;

import errors.CoroutineErrors;

import errors.Failures;

import clicks.ClickGuard;

import java.io.Closeable;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import screen.ScreenEntryPoint;
import screen.ScreenViewModel;

// Kind 0 builds Hilt view models; any other kind builds a ScreenViewModel from the given Context.
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    /**
     * Only the non-zero kinds read this, casting it to Context; kind 0 never touches it, which is
     * why DelegatingViewModelFactory can pass a non-Context value with kind 0.
     */
    public final Object source;

    public HiltViewModelFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        switch (kind) {
            case 0:
                {
                    CloseableSet closeableSet = new CloseableSet();
                    z0_2.a(creationExtras);
                    ViewModelComponentImpl component = new ViewModelComponentImpl();
                    ((ViewModelComponentImpl) (ViewModelFactoriesEntryPoint) android.support.v4.media.session.a_2.p(component,
                            ViewModelFactoriesEntryPoint.class)).getClass();
                    Provider provider = (Provider) ImmutableMap.of().get(modelClass);
                    // The callback comes from the extras under the shared
                    // DelegatingViewModelFactory key, and it is the only way to turn an assisted
                    // factory into a view model.
                    Function1 creationCallback = (Function1) creationExtras.get(DelegatingViewModelFactory.defaultInstance);
                    ((ViewModelComponentImpl) (ViewModelFactoriesEntryPoint) android.support.v4.media.session.a_2.p(component,
                            ViewModelFactoriesEntryPoint.class)).getClass();
                    Object assistedFactory = ImmutableMap.of().get(modelClass);
                    ViewModel viewModel;
                    // Without an assisted factory, a callback is an error and a plain provider is
                    // required; e.g. no factory, no callback and a provider found leads to
                    // provider.get().
                    if (assistedFactory == null) {
                        if (creationCallback != null) {
                            Failures.failJoined("Found creation callback but class ", modelClass.getName(),
                                    " does not have an assisted factory specified in @HiltViewModel.");
                            return null;
                        }
                        if (provider == null) {
                            Failures.failJoined("Expected the @HiltViewModel-annotated class ", modelClass.getName(),
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                            return null;
                        }
                        viewModel = (ViewModel) provider.get();
                    } else {
                        // With an assisted factory, a class bound in both maps is rejected and a
                        // callback is required, which then receives the factory and returns the
                        // view model.
                        if (provider != null) {
                            CoroutineErrors.failJoined("Found the @HiltViewModel-annotated class ", modelClass.getName(),
                                    " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                            return null;
                        }
                        if (creationCallback == null) {
                            Failures.failJoined("Found @HiltViewModel-annotated class ", modelClass.getName(),
                                    " using @AssistedInject but no creation callback was provided in CreationExtras.");
                            return null;
                        }
                        viewModel = (ViewModel) creationCallback.invoke(assistedFactory);
                    }
                    // Closing the view model calls checkNoCloseables, which fails when called off
                    // the main thread or when the set is not empty.
                    viewModel.addCloseable((Closeable) closeableSet::checkNoCloseables);
                    return viewModel;
                }
            default:
                {
                    // The extras feed a ClickGuard that is passed to the new ScreenViewModel along
                    // with the dependency.
                    ClickGuard clickGuard = new ClickGuard(creationExtras);
                    Context context = (Context) this.source;
                    // Goes through the application context to reach the entry point and take its
                    // singleton component, which is then wrapped in a ComponentDependency.
                    SingletonComponentImpl singletonComponent = ((SingletonComponentImpl) (ScreenEntryPoint) android.support.v4.media.session.a_2.p(
                            ChatIntents.componentOf(context.getApplicationContext()), ScreenEntryPoint.class)).singletonComponent;
                    ComponentDependency dependency = new ComponentDependency(singletonComponent);
                    return new ScreenViewModel(dependency, clickGuard);
                }
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            default:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        int kind = this.kind;
        return y0_2.a(this, kClass, creationExtras);
    }
}
