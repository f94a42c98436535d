/*
 * Fills the license list when the screen loads. It builds the library list for the fragment's
 * context, keeps one library per name, sorts the result and hands it to the fragment's lazily
 * created adapter, then asks the adapter to redraw. Nothing happens while no view is attached, and
 * the attached view must be a LicenseListFragment.
 */
package es.bridavia.tienda.modules.profile;

import adapters.LicenseListAdapter;

import android.content.Context;

import com.pedrogomez.renderers.ListAdapteeCollection;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.profile.fragment.LicenseListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import com.mikepenz.aboutlibraries.entity.Library;

import licenses.LibrariesBuilder;
import kotlin.collections.CollectionsKt;

public final class LicenseListPresenter extends BasePresenter {
    public LicenseListPresenter(PresenterDependencies dependencies) {
        super(dependencies);
    }

    @Override
    public final void onLoad() {
        LicenseListView view = (LicenseListView) this.view;
        if (view != null) {
            LicenseListFragment licenseListFragment = (LicenseListFragment) view;
            Lazy lazy = licenseListFragment.adapterLazy;
            LibrariesBuilder librariesBuilder = new LibrariesBuilder(0);
            Context requireContext = licenseListFragment.requireContext();
            io.sentry.config.a_2.U(librariesBuilder, requireContext);
            Iterable licenses = (Iterable) librariesBuilder.build().getLibraries();
            // Group the libraries and keep one entry per group
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object obj : licenses) {
                String group = ((Library) obj).getName();
                Object obj2 = linkedHashMap.get(group);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    linkedHashMap.put(group, obj2);
                }
                ((List) obj2).add(obj);
            }
            ArrayList arrayList = new ArrayList(linkedHashMap.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                // Taking the first of each group keeps the earliest library with that name; with
                // A, B, A the list becomes the first A and B before sorting.
                arrayList.add((Library) CollectionsKt.first((List) entry.getValue()));
            }
            List sortedLicenses = CollectionsKt.sortedWith(arrayList, new androidx.coordinatorlayout.widget.i(16));
            ListAdapteeCollection listAdapteeCollection = new ListAdapteeCollection(sortedLicenses);
            ((LicenseListAdapter) lazy.getValue()).setCollection(listAdapteeCollection);
            ((LicenseListAdapter) lazy.getValue()).notifyDataSetChanged();
        }
    }
}
