package com.peldetec.modulepersonal.ui;

import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peldetec.start.JobTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The steps the personal-assets job tests share: the demo user logged in, views found by id or text, toasts. */
public abstract class AssetsSteps extends JobTest {

    @Before
    public void logInDemo() {
        logIn("demo@example.com", "123456");
    }

    /** The n-th shown view with the id in the tree, in layout order. */
    protected static View find(View root, int id, int n) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v.getId() == id, found);
        assertNotNull("no view " + n + " with that id", n < found.size() ? found.get(n) : null);
        return found.get(n);
    }

    /** Clicks the nearest clickable parent of the shown text view that contains the text. */
    protected static void tapText(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), found);
        assertNotNull("no text " + text, found.isEmpty() ? null : found.get(0));
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Answers the latest dialog with its positive button. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
