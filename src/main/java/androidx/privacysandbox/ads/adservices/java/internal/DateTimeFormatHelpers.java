/*
 * Bundles static helpers of two kinds: text helpers that append numbers, objects or strings and
 * return the result, and format-building steps that add entries to a builder's format list. The
 * format steps either wrap one field format in a BasicFormatStructure, or run a nested builder on
 * a fresh sub-builder and add its collected formats to the parent as a concatenated, optional or
 * alternative structure. These steps share state only through each builder's
 * FormatStructureBuilder, so the order of calls on one builder sets the order of its formats. A
 * few arithmetic and list helpers complete the set.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import datetimeformat.AddressListPresenter;
import datetimeformat.AddressPickerPresenter;
import datetimeformat.AddressPickerView;
import datetimeformat.AlgoliaTracker;
import datetimeformat.AmplitudeTracker;
import datetimeformat.AutocompletedAddressListPresenter;
import datetimeformat.DiffUtils;
import datetimeformat.DraftRepositoryDependencies;
import datetimeformat.FirebaseTracker;
import datetimeformat.FragmentResultListener;
import datetimeformat.IntFormat;
import datetimeformat.LongFormat;
import datetimeformat.PaymentView;
import datetimeformat.SemanticSettings;
import datetimeformat.ShortFormat;
import datetimeformat.StructureHolder;
import datetimeformat.TextFormat;
import datetimeformat.VariantFormat;

import formatbuilder.FormatStructureBuilder;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.sentry.g2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.Padding;
import kotlinx.datetime.internal.format.AlternativesParsingFormatStructure;
import kotlinx.datetime.internal.format.BasicFormatStructure;
import kotlinx.datetime.internal.format.CachedFormatStructure;
import kotlinx.datetime.internal.format.ConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.ConstantFormatStructure;
import kotlinx.datetime.internal.format.OptionalFormatStructure;

/**
 * Shared string-building and date-time format builder helpers.
 */
public abstract class DateTimeFormatHelpers {
    /**
     * Appends to the caller's builder and returns its whole contents, so any text already in sb is
     * part of the result; the next two helpers work the same way.
     */
    public static String appendLongAndSuffix(StringBuilder sb, long n, String suffix) {
        sb.append(n);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendObjectAndSuffix(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Example: a=3, b=4, prefix "(", separator ",", suffix ")" gives a builder holding "(3,4)".
     * The builder is returned rather than a string, so callers can keep appending.
     */
    public static StringBuilder buildIntPairString(int a, int b, String prefix, String separator, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(a);
        sb.append(separator);
        sb.append(b);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder buildLongString(String prefix, long n, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }

    /**
     * getName gives the binary name, so a nested class appears as Outer$Inner.
     */
    public static void appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
    }

    /**
     * g2_2.d() is called only when obj is non-null; a null argument does nothing.
     */
    public static void reportNonNull(Object obj) {
        if (obj != null) {
            g2_2.d();
        }
    }

    /**
     * Multiplies before dividing, left to right: (7, 3, 2, 1) gives 21/2+1 = 11. a*b can overflow
     * int, and c of zero throws ArithmeticException.
     */
    public static int computeScaledOffset(int a, int b, int c, int d) {
        return (a * b / c) + d;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static void applyUnpaddedM(FragmentResultListener listener) {
        Padding padding = Padding.NONE;
        listener.appendLeadingField();
    }

    public static void applyUnpaddedC(AddressPickerView view) {
        Padding padding = Padding.NONE;
        view.appendStartField();
    }

    public static void applyUnpaddedP(AddressPickerPresenter presenter) {
        Padding padding = Padding.NONE;
        presenter.appendOpeningField();
    }

    public static void applyUnpaddedF(AddressPickerPresenter presenter) {
        Padding padding = Padding.NONE;
        presenter.appendClosingField();
    }

    public static void applyUnpaddedN(FragmentResultListener listener) {
        Padding padding = Padding.NONE;
        listener.appendMiddleField();
    }

    public static void applyUnpaddedK(AddressPickerView view) {
        Padding padding = Padding.NONE;
        view.appendEndField();
    }

    /**
     * Each function in formatBuilders fills its own fresh sub-builder, and that sub-builder's
     * formats become one ConcatenatedFormatStructure. The alternatives keep the array's order, and
     * an empty array still yields the structure with an empty list. mainBuilder is run the same
     * way, and the parent receives a single AlternativesParsingFormatStructure with the main
     * format first.
     */
    public static void addAlternativeFormats(AlgoliaTracker builder, Function1[] formatBuilders, Function1 mainBuilder) {
        ArrayList alternatives = new ArrayList(formatBuilders.length);
        for (Function1 fn : formatBuilders) {
            AlgoliaTracker subBuilder = builder.createSubBuilder();
            fn.invoke(subBuilder);
            FormatStructureBuilder ss = subBuilder.getStructure();
            alternatives.add(new ConcatenatedFormatStructure(ss.formats));
        }
        AlgoliaTracker mainSub = builder.createSubBuilder();
        mainBuilder.invoke(mainSub);
        FormatStructureBuilder mainAccum = mainSub.getStructure();
        ConcatenatedFormatStructure mainFormat = new ConcatenatedFormatStructure(mainAccum.formats);
        FormatStructureBuilder parentAccum = builder.getStructure();
        parentAccum.add(new AlternativesParsingFormatStructure(mainFormat, alternatives));
    }

    /**
     * Runs nestedBuilder on a sub-builder and adds its concatenated formats to the parent, paired
     * with literal in one OptionalFormatStructure. The parent gets this one entry only after the
     * nested run finishes.
     */
    public static void addStringFormat(AlgoliaTracker builder, String literal, Function1 nestedBuilder) {
        FormatStructureBuilder parentAccum = builder.getStructure();
        AlgoliaTracker subBuilder = builder.createSubBuilder();
        nestedBuilder.invoke(subBuilder);
        FormatStructureBuilder ss = subBuilder.getStructure();
        ConcatenatedFormatStructure nested = new ConcatenatedFormatStructure(ss.formats);
        parentAccum.add(new OptionalFormatStructure(literal, nested));
    }

    /**
     * Wraps the builder's current format list in a CachedFormatStructure; requireNonNull throws
     * NullPointerException if that list is null.
     */
    public static CachedFormatStructure buildFormatStructure(AlgoliaTracker builder) {
        FormatStructureBuilder b = builder.getStructure();
        return new CachedFormatStructure(Objects.requireNonNull(b.formats));
    }

    public static void addLiteral(AlgoliaTracker builder, String literal) {
        // getClass throws NullPointerException on a null literal before anything is added.
        literal.getClass();
        FormatStructureBuilder b = builder.getStructure();
        b.add(new ConstantFormatStructure(literal));
    }

    public static void addFormatIfPresent(AmplitudeTracker obj, DraftRepositoryDependencies dep) {
        dep.getClass();
        // Only a PaymentView adds its structure; any other dependency type is ignored without
        // error.
        if (dep instanceof PaymentView) {
            obj.addStructure(((PaymentView) dep).structure);
        }
    }

    public static void addPaddedField(AmplitudeTracker builder, Padding padding) {
        // The given padding goes into the field spec, which is added to the builder as one
        // BasicFormatStructure.
        AutocompletedAddressListPresenter sp = new AutocompletedAddressListPresenter(padding);
        builder.addStructure(new BasicFormatStructure(sp));
    }

    /**
     * Each addField helper wraps a new format instance in BasicFormatStructure and hands it to the
     * builder, so repeated calls add separate fields in call order.
     */
    public static void addFieldT(FirebaseTracker obj) {
        Padding padding = Padding.NONE;
        TextFormat tf = new TextFormat();
        obj.addFieldStructure(new BasicFormatStructure(tf));
    }

    public static void addFieldI(FirebaseTracker obj) {
        Padding padding = Padding.NONE;
        IntFormat intFormat = new IntFormat();
        obj.addFieldStructure(new BasicFormatStructure(intFormat));
    }

    public static void addFieldJ(DiffUtils builder) {
        Padding padding = Padding.NONE;
        LongFormat lf = new LongFormat();
        builder.addDirectiveStructure(new BasicFormatStructure(lf));
    }

    public static void addStructureFormat(AddressListPresenter tracker, StructureHolder formatHolder) {
        // A null holder throws NullPointerException here, before the tracker is touched.
        formatHolder.getClass();
        CachedFormatStructure format = formatHolder.format;
        // The whole cached structure becomes one element of the tracker's list, not its individual
        // formats.
        tracker.structureBuilder.add(format);
    }

    public static void addFieldL(FirebaseTracker obj) {
        Padding padding = Padding.NONE;
        SemanticSettings sm = new SemanticSettings();
        obj.addFieldStructure(new BasicFormatStructure(sm));
    }

    public static void addFieldS(FirebaseTracker obj) {
        ShortFormat shortFormat = new ShortFormat();
        obj.addFieldStructure(new BasicFormatStructure(shortFormat));
    }

    public static void addFieldV(DiffUtils builder) {
        Padding padding = Padding.NONE;
        VariantFormat vf = new VariantFormat();
        builder.addDirectiveStructure(new BasicFormatStructure(vf));
    }

    public static void applyPaddingO(FragmentResultListener listener) {
        Padding padding = Padding.NONE;
        listener.appendTrailingField();
    }

    /**
     * Divides first, so truncation happens before scaling: (7, 2, 3, 1) gives 3*3+1 = 10, while
     * computeScaledOffset(7, 2, 3, 1) gives 14/3+1 = 5. b of zero throws ArithmeticException.
     */
    public static int computeDivScaledOffset(int a, int b, int c, int d) {
        return (a / b * c) + d;
    }

    public static androidx.fragment.app.BackStackRecord createBackStackRecord(FragmentManager fm, FragmentManager keepFm) {
        // fm is only checked for null; the record is created for keepFm.
        fm.getClass();
        return new androidx.fragment.app.BackStackRecord(keepFm);
    }

    public static Object getFromEnd(int idx, ArrayList list) {
        // idx counts from the end starting at 1: with size 5, idx 1 returns index 4. idx 0, or an
        // idx larger than the size, throws IndexOutOfBoundsException.
        return list.get(list.size() - idx);
    }

    public static String appendIntToString(int n, String s) {
        // The number goes after s: (5, "n=") gives "n=5".
        return new StringBuilder(s).append(n).toString();
    }

    public static String appendUriToString(Uri uri, String s) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String appendFileToString(File file, String s) {
        return new StringBuilder(s).append(file).toString();
    }

    public static String appendIntPairString(String prefix, int a, int b, String separator) {
        // The append order differs from the parameter order: ("p", 1, 2, "-") gives "p1-2".
        return new StringBuilder(prefix).append(a).append(separator).append(b).toString();
    }

    public static String appendFragmentString(String prefix, Fragment f, String suffix) {
        return new StringBuilder(prefix).append(f).append(suffix).toString();
    }

    public static String concatTwoStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String buildThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendStringsToBuilder(String a, String b, StringBuilder sb) {
        // Returns the whole builder text, including anything sb held before a and b.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int n, char c) {
        // c is appended as a character, not as its numeric code: an empty sb with 12 and 'x' gives
        // "12x".
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }
}
