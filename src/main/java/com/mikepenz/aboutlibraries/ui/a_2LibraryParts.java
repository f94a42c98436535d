/*
 * Holds many small two-argument functions behind one run method, picked by the type field:
 * filtering list items by a search query, comparing strings or doubles, reading a character at an
 * index, folding over coroutine context elements, looking up serializers, and saving and switching
 * MDC state per thread element. Each call must pass arguments of the types its case casts to, or a
 * ClassCastException is thrown. Many cases call getClass only so that a null argument throws
 * NullPointerException before any work. The fold cases take the running value as first and the
 * next element as second.
 */
package com.mikepenz.aboutlibraries.ui;

import com.bumptech.glide.f_2;
import app.recycler.model.EpoxyItemModel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import errors.CoroutineErrors;
import es.bridavia.tienda.common.view.widgets.CartOrderLineListView;
import es.bridavia.tienda.model.orderline.OrderLine;
import io.getunleash.android.http.NetworkStatusHelper;
import items.AboutLibrariesHolder;
import items.LibraryItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.ThreadContextElement;
import app.logging2.MdcContext;
import modules.SerializersModules;
import parser.SourceText;
import serializers.ElementTypeProvider;
import serializers.Serializer;
import kotlin.text.StringsKt;
import threadcontext.ThreadState;

// Library code R8 merged into a_2 (the kinds that no app code builds), moved here verbatim (left out of the build).
final class a_2LibraryParts {
    /**
     * Selects the branch of run; a value without its own case, such as 1 or anything above 28,
     * falls to the default branch, which casts first to ThreadState.
     */
    Object target; int type;

    /**
     * The result is boxed: a Boolean for the filter and comparison cases, a Character for the
     * index cases, Unit where only null checks run, and the running value for the fold cases.
     */
    Object run(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Object found = null;
        boolean flag = false;
        switch (this.type) {
            case 0:
                {
                    EpoxyItemModel item = (EpoxyItemModel) first;
                    CharSequence query = (CharSequence) second;
                    // A null or blank query keeps every item; otherwise only LibraryItem and
                    // AboutLibrariesHolder can match, by a case-insensitive substring of the
                    // library name, so "http" keeps a library named "OkHttp" and any other item
                    // kind is dropped.
                    if (query != null && !StringsKt.isBlank(query)) {
                        if (item instanceof LibraryItem) {
                            flag = StringsKt.contains(((LibraryItem) item).library.name, query, true);
                        } else if (item instanceof AboutLibrariesHolder) {
                            flag = StringsKt.contains(((AboutLibrariesHolder) item).library.name, query, true);
                        }
                    } else {
                        flag = true;
                    }
                    return flag;
                }
            case 2:
                {
                    Product product = (Product) first;
                    EventProperties properties = (EventProperties) second;
                    // Only checks that both arguments are non-null and returns Unit; cases 15 and
                    // 16 do the same for an OrderLine.
                    product.getClass();
                    properties.getClass();
                    return unit;
                }
            case 3:
                return NetworkStatusHelper.c((Long) first, (Function0) second);
            case 4:
                {
                    Pair pair = (Pair) first;
                    int index = (Integer) second;
                    pair.getClass();
                    // An index outside the string throws StringIndexOutOfBoundsException; cases 7
                    // and 8 follow the same rule for a CharSequence and for a SourceText's text.
                    return ((String) pair.getFirst()).charAt(index);
                }
            case 5:
                {
                    ((Character) first).getClass();
                    ((Integer) second).getClass();
                    // Rejects every character once the null checks pass.
                    return Boolean.FALSE;
                }
            case 6:
                {
                    char charValue = (Character) first;
                    ((Integer) second).intValue();
                    // True only for a plain space; the index is unboxed, so a null index throws,
                    // but its value is never used.
                    return charValue == ' ' ? true : flag;
                }
            case 7:
                {
                    CharSequence charSequence = (CharSequence) first;
                    int index = (Integer) second;
                    charSequence.getClass();
                    return charSequence.charAt(index);
                }
            case 8:
                {
                    SourceText sourceText = (SourceText) first;
                    int index = (Integer) second;
                    sourceText.getClass();
                    return sourceText.text.charAt(index);
                }
            case 9:
                {
                    KClass kClass = (KClass) first;
                    List list = (List) second;
                    kClass.getClass();
                    list.getClass();
                    ArrayList serializers = org.slf4j.helpers.i.I(SerializersModules.EMPTY, list, true);
                    serializers.getClass();
                    return org.slf4j.helpers.i.C(kClass, serializers, new ElementTypeProvider(list, 0));
                }
            case 10:
                {
                    KClass kClass = (KClass) first;
                    List list = (List) second;
                    kClass.getClass();
                    list.getClass();
                    ArrayList serializers = org.slf4j.helpers.i.I(SerializersModules.EMPTY, list, true);
                    serializers.getClass();
                    // Differs from case 9 only in the 1 given to ElementTypeProvider and in
                    // wrapping a result with getNullable; when C gives null, null is returned.
                    Serializer serializer = org.slf4j.helpers.i.C(kClass, serializers, new ElementTypeProvider(list, 1));
                    return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : found;
                }
            case 11:
                {
                    Boolean bool = (Boolean) first;
                    bool.booleanValue();
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    // Returns the running Boolean unchanged whatever the element is; booleanValue
                    // makes a null running value throw.
                    return bool;
                }
            case 12:
                // Adds the element to the context; case 13 does the same.
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 13:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 14:
                {
                    int intValue = (Integer) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    // Adds one per element, so folding three elements from 0 yields 3.
                    return intValue + 1;
                }
            case 15:
                {
                    OrderLine line = (OrderLine) first;
                    EventProperties properties = (EventProperties) second;
                    int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
                    line.getClass();
                    properties.getClass();
                    return unit;
                }
            case 16:
                {
                    OrderLine line = (OrderLine) first;
                    EventProperties properties = (EventProperties) second;
                    int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
                    line.getClass();
                    properties.getClass();
                    return unit;
                }
            case 17:
                {
                    String str = (String) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    str.getClass();
                    element.getClass();
                    // Joins element texts with a comma: from "" and A it gives "A", then with B it
                    // gives "A, B".
                    return str.length() == 0 ? element.toString() : str + ", " + element;
                }
            case 18:
                {
                    CoroutineContext context = (CoroutineContext) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    CoroutineContext merged = element;
                    context.getClass();
                    merged.getClass();
                    // Any entry with the element's key is dropped first, so the new element
                    // replaces an old one with the same key; if nothing else is left, the element
                    // alone is the result.
                    CoroutineContext remaining = context.minusKey(element.getKey());
                    EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                    if (remaining != emptyCoroutineContext) {
                        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.a;
                        // When the rest holds a ContinuationInterceptor, it is taken out and made
                        // a direct part of the outer CombinedContext, with the element and the
                        // other entries nested inside; without one, the element is simply combined
                        // with the rest.
                        ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) remaining.get(key);
                        if (continuationInterceptor == null) {
                            merged = new CombinedContext(element, remaining);
                        } else {
                            CoroutineContext withoutInterceptor = remaining.minusKey(key);
                            // If the interceptor was the only other entry, it is paired with the
                            // element alone.
                            if (withoutInterceptor == emptyCoroutineContext) {
                                merged = new CombinedContext(continuationInterceptor, merged);
                            } else {
                                merged = new CombinedContext(continuationInterceptor, new CombinedContext(element, withoutInterceptor));
                            }
                        }
                    }
                    return merged;
                }
            case 19:
                {
                    String str = (String) first;
                    String other = (String) second;
                    str.getClass();
                    other.getClass();
                    // Cases 19 to 26 test <, <=, > and >=: odd cases use String.compareTo, so
                    // "apple" against "banana" gives true here, and even cases compare doubles,
                    // where a NaN operand makes all four false.
                    return str.compareTo(other) < 0 ? true : flag;
                }
            case 20:
                return ((Double) first).doubleValue() < ((Double) second).doubleValue() ? true : flag;
            case 21:
                {
                    String str = (String) first;
                    String other = (String) second;
                    str.getClass();
                    other.getClass();
                    return str.compareTo(other) <= 0 ? true : flag;
                }
            case 22:
                return ((Double) first).doubleValue() <= ((Double) second).doubleValue() ? true : flag;
            case 23:
                {
                    String str = (String) first;
                    String other = (String) second;
                    str.getClass();
                    other.getClass();
                    return str.compareTo(other) > 0 ? true : flag;
                }
            case 24:
                return ((Double) first).doubleValue() > ((Double) second).doubleValue() ? true : flag;
            case 25:
                {
                    String str = (String) first;
                    String other = (String) second;
                    str.getClass();
                    other.getClass();
                    return str.compareTo(other) >= 0 ? true : flag;
                }
            case 26:
                return ((Double) first).doubleValue() >= ((Double) second).doubleValue() ? true : flag;
            case 27:
                {
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    // Counts thread-context elements, with a marker for exactly one: starting from
                    // 0, the first such element returns itself; the next call sees a non-Integer,
                    // takes the count as 1 and returns 2, then 3, and so on. Other elements leave
                    // the running value as it is.
                    if (element instanceof ThreadContextElement) {
                        if (first instanceof Integer) {
                            countValue = (Integer) first;
                            found = countValue;
                        }
                        int count;
                        if (found != null) {
                            count = countValue;
                        } else {
                            count = 1;
                        }
                        if (count == 0) {
                            first = element;
                        } else {
                            first = count + 1;
                        }
                    }
                    return first;
                }
            case 28:
                {
                    ThreadContextElement threadElement = (ThreadContextElement) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    // Keeps the first thread-context element seen: once first is non-null it is
                    // returned as is, and other element kinds give null while nothing has been
                    // found.
                    if (threadElement != null) {
                        found = threadElement;
                    } else if (element instanceof ThreadContextElement) {
                        found = (ThreadContextElement) element;
                    }
                    return found;
                }
            default:
                {
                    ThreadState threadState = (ThreadState) first;
                    CoroutineContext.Element element = (CoroutineContext.Element) second;
                    // Only thread-context elements change the state; every other element returns
                    // the ThreadState untouched.
                    if (element instanceof ThreadContextElement) {
                        ThreadContextElement threadElement = (ThreadContextElement) element;
                        CoroutineContext context = threadState.context;
                        MdcContext mdcContext = (MdcContext) threadElement;
                        // When f_2.b0() gives null, the message is reported and null is returned,
                        // leaving index and both arrays unchanged.
                        if (f_2.b0() == null) {
                            CoroutineErrors.report("MDCAdapter cannot be null. See also http://www.slf4j.org/codes.html#null_MDCA");
                            return found;
                        }
                        // The value from f_2.b0().p() is read before setCurrent installs the
                        // element's map, so the earlier state can be kept at the same index as the
                        // element.
                        Map previousContextMap = f_2.b0().p();
                        MdcContext.setCurrent(mdcContext.contextMap);
                        Object[] values = threadState.values;
                        int index = threadState.index;
                        // Both arrays are written at the same index, which then moves up by one;
                        // they need room for every thread-context element folded in, or
                        // ArrayIndexOutOfBoundsException is thrown.
                        values[index] = previousContextMap;
                        ThreadContextElement[] elements = threadState.elements;
                        threadState.index = index + 1;
                        elements[index] = threadElement;
                    }
                    found = threadState;
                    return found;
                }
        }
        return unit;
    }
}
