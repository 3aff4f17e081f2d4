/*
 * Displays a label with a coloured marker in front, "*" in red by default, to flag a required
 * field. The constructors that take attributes read prefix, prefix_color and android:text, then
 * pass the text through setText(String), which builds the coloured span.
 */
package com.peldetec.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.peldetec.lib.R;

public class RequiredTextView extends AppCompatTextView {

    private String prefix = "*";

    private int prefixColor = Color.RED;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequiredTextView);
        prefix = a.getString(R.styleable.RequiredTextView_prefix);
        prefixColor = a.getInteger(R.styleable.RequiredTextView_prefix_color, Color.RED);
        String text = a.getString(R.styleable.RequiredTextView_android_text);
        // An empty or missing prefix attribute falls back to "*".
        if(TextUtils.isEmpty(prefix)) {
            prefix = "*";
        }
        if(TextUtils.isEmpty(text)) {
            text = "";
        }
        a.recycle();
        setText(text);
    }

    public void setText(String text) {
        // Only calls made with a String reach this overload; setText with a CharSequence goes
        // straight to TextView without the prefix. The span covers only the prefix characters,
        // e.g. indices 0 to 1 for "*".
        SpannableString str = new SpannableString(prefix + text);
        str.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(str);
    }

}
