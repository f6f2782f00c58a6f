// Stands in for SplitEditTextView (com.al.open, not served): a fixed-length code input (a PIN) that reports when full.
package com.al.open;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** The length is android:maxLength when the layout sets it, else 4. */
public class SplitEditTextView extends EditText {
    private static final int DEFAULT_LENGTH = 4;
    private OnInputListener listener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!hasLengthFilter()) {
            InputFilter[] old = getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = new InputFilter.LengthFilter(DEFAULT_LENGTH);
            setFilters(filters);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                String text = s.toString();
                listener.onInputChanged(text);
                if (text.length() == inputLength()) listener.onInputFinished(text);
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    private int inputLength() {
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) f).getMax();
        }
        return DEFAULT_LENGTH;
    }

    private boolean hasLengthFilter() {
        for (InputFilter f : getFilters()) if (f instanceof InputFilter.LengthFilter) return true;
        return false;
    }
}
