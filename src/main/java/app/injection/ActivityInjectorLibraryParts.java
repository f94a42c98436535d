package app.injection;

// Library code that R8 merged into ActivityInjector: case 17 is AppCompatActivity's own context
// listener (it installs the AppCompatDelegate's view factory and hands it the state saved under
// "androidx:appcompat"); appcompat runs its own copy, and no app code builds an injector of index 17.
// Moved here verbatim from ActivityInjector.java; left out of the build (pom.xml, "left out on purpose").
import appcompat.ActivityDelegate;

            // This case fills no fields. It only prepares the activity's delegate. It works with
            // any BaseActivity because no subtype cast is made.
            case 17: {
                // Unlike the other branches, this one has no injected guard. Every call installs
                // the view factory again and runs delegate.onCreate again with the saved state.
                BaseActivity baseActivity = this.activity;
                ActivityDelegate delegate = baseActivity.getDelegate();
                // The view factory goes in before delegate.onCreate, so the delegate is already
                // holding its factory when it is created. Swapping these two calls reverses that
                // order.
                delegate.installViewFactory();
                // hands the delegate the state saved under the appcompat key
                delegate.onCreate(baseActivity.getSavedStateRegistry().a("androidx:appcompat"));
                return;
            }
