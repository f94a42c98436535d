/*
 * Builds a new fragment each time it is invoked, picking the fragment type by variant and passing
 * its two strings as arguments.
 */
package es.bridavia.tienda.modules.pdf;

import androidx.fragment.app.Fragment;

import es.bridavia.tienda.modules.home.fragment.HomeSectionDetailFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import bundles.BundleBuilder;

public final class SectionFragmentFactory implements Function0 {
    public final int variant;
    public final String argumentOne;
    public final String argumentTwo;

    public SectionFragmentFactory(String str, String str2, int variant) {
        this.variant = variant;
        this.argumentOne = str;
        this.argumentTwo = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 is the PDF viewer, with argumentOne as the file name and argumentTwo as the
        // URL.
        switch (this.variant) {
            case 0: {
                Fragment fragment = new PdfViewerFragment();
                fragment.setArguments(BundleBuilder.bundleOf(new Pair<>("arg.FILENAME", this.argumentOne), new Pair<>("arg.URL", this.argumentTwo)));
                return fragment;
            }
            // Any other variant, negative ones included, builds the home section detail, reusing
            // the two strings as API path and campaign.
            default: {
                Fragment fragment = new HomeSectionDetailFragment();
                fragment.setArguments(BundleBuilder.bundleOf(new Pair<>("arg.API_PATH", this.argumentOne), new Pair<>("arg.CAMPAIGN", this.argumentTwo)));
                return fragment;
            }
        }
    }
}
