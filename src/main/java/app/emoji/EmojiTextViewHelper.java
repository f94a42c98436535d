/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag. When
 * enabled, it wraps the transformation in EmojiTransformationMethod and appends its own
 * EmojiSpanFilter. When disabled, it unwraps the transformation and strips every EmojiSpanFilter.
 * a0 stores the flag first and then applies both rewrites, because B and p0 read the flag at the
 * moment they are called.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends com.bumptech.glide.e_2 {
    public final TextView textView;
    public boolean enabled;
    /**
     * Each helper has one filter instance. B compares against it by identity so the filter is not
     * appended twice.
     */
    public final EmojiSpanFilter filterHelper;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.filterHelper = new EmojiSpanFilter(textView);
    }

    @Override
    public void a0(boolean enabled) {
        this.enabled = enabled;

        this.textView.setTransformationMethod(this.p0(this.textView.getTransformationMethod()));

        InputFilter[] inputFilters = this.textView.getFilters();
        inputFilters = this.B(inputFilters);
        this.textView.setFilters(inputFilters);
    }

    @Override
    public boolean I() {
        return this.enabled;
    }

    @Override
    public InputFilter[] B(InputFilter[] filters) {
        // if !enabled
        if (!this.enabled) {
            // Records the index of every EmojiSpanFilter, including ones that belong to other
            // helpers, so each of them is removed.
            SparseArray<InputFilter> spa = new SparseArray<>(1);

            for (int index = 0; index < filters.length; index++) {
                InputFilter filter = filters[index];
                if (filter instanceof EmojiSpanFilter) {
                    spa.put(index, filter);
                }
            }

            // When nothing matched, the original array comes back and no new one is allocated.
            if (spa.size() == 0) {
                return filters;
            } else {
                int next = 0;
                // Example: three filters with an EmojiSpanFilter at index 1 give a two-element
                // array holding the filters from indexes 0 and 2, in that order.
                InputFilter[] newInputFilters = new InputFilter[filters.length - spa.size()];
                int index = 0;
                while (index < filters.length) {
                    if (spa.indexOfKey(index) < 0) {
                        newInputFilters[next++] = filters[index];
                    }

                    ++index;
                }

                return newInputFilters;
            }
        } else {
            // This checks identity only, so an EmojiSpanFilter from another helper does not count,
            // and this helper's own filter is still appended.
            for (InputFilter f : filters) {
                if (f == this.filterHelper) {
                    return filters;
                }
            }

            InputFilter[] extendedFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extendedFilters, 0, filters.length);
            extendedFilters[filters.length] = this.filterHelper;
            return extendedFilters;
        }
    }

    @Override
    public TransformationMethod p0(TransformationMethod transformationMethod) {
        if (this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }

            // Password transformations are returned as they are, so masked text is never wrapped
            // for emoji processing.
            return transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : (TransformationMethod) (new EmojiTransformationMethod(transformationMethod));
        } else {
            // Unwraps exactly one level, back to the stored delegate, which may be null.
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).delegate : transformationMethod;
        }
    }

    @Override
    public void Z(boolean editable) {
        // A false argument leaves the view alone. true rewraps the current transformation
        // according to the flag.
        if (editable) {
            TextView textView = this.textView;
            textView.setTransformationMethod(this.p0(textView.getTransformationMethod()));
        }
    }
}
