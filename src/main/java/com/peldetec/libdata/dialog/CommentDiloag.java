/*
 * Builds a full-width popup that holds a comment input field and a submit text, set up so the
 * keyboard can resize it. The constructor inflates the layout and fills in a reply hint when a
 * nickname is given. It then hands the input a cancel callback taken from the context and calls
 * show() to apply the popup settings. The editext and textView fields are public so the caller can
 * read the text and attach a submit handler.
 */
package com.peldetec.libdata.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.widget.CommentEditext;
import com.peldetec.libdata.R;

public class CommentDiloag extends PopupWindow {

    public CommentEditext editext;
    public TextView textView;
    RelativeLayout relativeLayout;
    Context context;
    private String mNickname;

    public EditText getEtCommentConetnt (){
        return editext;
    }

    public void setEtCommentContent(CommentEditext editText){
        this.editext = editText;
    }

    public CommentDiloag(Context context, String  nickname) {
        super();
        this.context = context;
        this.mNickname = nickname;
        LayoutInflater inflater = LayoutInflater.from(context);
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.comment_popu_layout, null);
        //把该layout相连的editext也拿进来
        editext = (CommentEditext)relativeLayout.findViewById(R.id.question_input);
        textView = (TextView) relativeLayout.findViewById(R.id.submit_question);
        // With nickname "abc", the hint becomes the forum_search_replay string followed by "@abc".
        // When FormatUtil.isNull flags the nickname, the hint from the layout stays.
        if (!FormatUtil.isNull(nickname)) {
            editext.setHint(context.getResources().getString(R.string.forum_search_replay) + "@" + nickname);
        }
        // The context is cast to CommentEditext.OnCamcelDialogImp. If it does not implement that
        // interface, the ClassCastException is caught and printed, and the input gets no cancel
        // callback.
        try {
            editext.setOnCamcelDialogImp((CommentEditext.OnCamcelDialogImp) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        show();

    }

    /**
     * Sets the size, content, keyboard mode, background and touch behavior. Putting the popup on
     * screen still needs PopupWindow's own showAtLocation or showAsDropDown.
     */
    public void show() {

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(relativeLayout);
        // SOFT_INPUT_ADJUST_RESIZE lets the window shrink so the input stays above the keyboard.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background drawable, so only the layout's own look shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable so the input can take keyboard focus. Together with outside touchable, a tap
        // outside the popup dismisses it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }
}
