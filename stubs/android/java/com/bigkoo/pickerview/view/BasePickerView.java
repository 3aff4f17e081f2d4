// Stand-in for Android-PickerView's BasePickerView: a panel at the bottom of the screen (or of a given view) over a shaded, optionally cancelling backdrop.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    /** Where the wheels go: the custom layout's "timepicker" view when it has one, else the panel. */
    protected ViewGroup wheelHolder;
    protected View clickView;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.options.cancelable) {
                    dismiss();
                }
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                    dismiss();
                }
                return true;
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wheelHolder = contentContainer;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int holderId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = holderId == 0 ? null : custom.findViewById(holderId);
            if (holder instanceof ViewGroup) {
                wheelHolder = (ViewGroup) holder;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            addButtonBar();
        }
    }

    private void addButtonBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barButton("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton("OK");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barButton(String text) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(16);
        return button;
    }

    /** Tells the listener what the wheels show now. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        // With no decor view set, this stub unwraps the context to its activity and attaches to
        // the content view, and shows nothing when no activity is found; the library casts the
        // context to an activity and uses its window's decor view.
        ViewGroup parent = options.decorView;
        if (parent == null) {
            Activity activity = activityOf(context);
            if (activity == null) {
                return;
            }
            parent = activity.findViewById(android.R.id.content);
        }
        // The panel appears at once here, while the library slides it in with an animation.
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored in this stub; the library keeps it to decide whether to animate
        // showing and dismissing.
        clickView = v;
        show();
    }

    /**
     * Removal is immediate here, while the library first plays an exit animation when animation is
     * on.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
