/*
 * Shows a full-screen, centered notice whose texts depend on a numeric state and, for one state,
 * on a first-status string. init picks the title, body and button label once, during construction.
 * Both controls only forward to the callback set by show(onClick): cancleRed for the close icon
 * and retryRed for the action button. Dismissing is therefore left to the callback.
 */
package com.peldetec.libdata.dialog.redbag;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

public class RedbagHelpStateDialog extends Dialog {

    private Context mContext;
    private TextView tv_open_share;
    private TextView tv_top_title;
    private TextView tv_content;
    private ImageView iv_cancle;
    private int mState;
    private String mFirstStatus;

    private onClick onClick;

    public RedbagHelpStateDialog(@NonNull Context context, int state, String firstStatus) {
        super(context, R.style.dialog_check);
        mContext = context;
        this.mState = state;
        // State and firstStatus must be stored before init, which reads them; there is no way to
        // change them after construction.
        this.mFirstStatus = firstStatus;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_red_bag_help, null);
        init(view);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void init(View mRootView) {
        tv_open_share = mRootView.findViewById(R.id.tv_open_share);
        tv_top_title = mRootView.findViewById(R.id.tv_top_title);
        tv_content = mRootView.findViewById(R.id.tv_content);
        tv_open_share = mRootView.findViewById(R.id.tv_open_share);
        iv_cancle = mRootView.findViewById(R.id.iv_cancle);

        // States 1 and 3 share the same texts. Any state other than 1, 2, 3 or 5 leaves the three
        // views with whatever text the layout defines.
        if (mState ==  1||mState ==  3){
            tv_top_title.setText("Sorry 啦,\n您已为他拆过红包了\u301c");
            tv_content.setText("快去邀请好友冲刺500美金吧！");
            tv_open_share.setText("立即\n邀请");
        }else if (mState ==  2){
            tv_top_title.setText("今日红包帮拆机会用完了\n快找好友助力吧！");
            tv_content.setText("快去邀请好友冲刺500美金吧！");
            tv_open_share.setText("立即\n邀请");
        }else if (mState == 5){
            tv_top_title.setText("该红包已经不存在了");
            // In state 5 the body and button switch to the "open now" wording when
            // FormatUtil.isNull reports firstStatus as not null. Otherwise they fall back to the
            // same invite wording as states 1 to 3.
            if (!FormatUtil.isNull(mFirstStatus)){
                tv_content.setText("【待领取】您有个红包已到账");
                tv_open_share.setText("立即\n打开");
            }else {
                tv_content.setText("快去邀请好友冲刺500美金吧！");
                tv_open_share.setText("立即\n邀请");
            }
        }

        //取消
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike most dialogs in this package, the close icon does not call dismiss.
                // Without a callback, tapping it leaves the dialog open.
                if (onClick!= null){
                    onClick.cancleRed(RedbagHelpStateDialog.this);
                }
            }
        });

        //邀请好友
        tv_open_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same callback fires whichever label the state chose, so the handler must
                // check the state itself to tell "invite" from "open".
                if (onClick!= null){
                    onClick.retryRed(RedbagHelpStateDialog.this);
                }
            }
        });

    }

    /**
     * The callback must be set here before showing, otherwise neither control has any effect.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();
    }

    public interface onClick{
        //取消弹框
        void cancleRed(RedbagHelpStateDialog redbagHelpStateDialog);
        //再次挑战
        void retryRed(RedbagHelpStateDialog redbagHelpStateDialog);
    }
}
