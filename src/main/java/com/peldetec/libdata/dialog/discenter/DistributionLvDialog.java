/*
 * A modal dialog shows a name and an optional image, and its OK button forwards the click to a
 * callback that `show(onClick)` stores before displaying. The constructor assigns every field
 * before inflating, because `init` reads those fields to fill and style the views. `level_id`
 * picks the text color and button background.
 */
package com.peldetec.libdata.dialog.discenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.glide.GlideUtils;
import com.peldetec.libdata.R;

public class DistributionLvDialog extends Dialog
{

    private String    mName;
    private Context   mContext;
    private onClick   onClick;
    private TextView  tv_content;
    private ImageView iv_lev_imge;
    private String    mImage;
    private TextView  tvOk;
    private int        level_id;

    /**
     * Touches outside the dialog do not cancel it. `mName`, `mImage` and `level_id` must be set
     * before `init(view)`, since `init` reads them.
     */
    public DistributionLvDialog(Context context, String name, String image, int level_id)
    {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        mName = name;
        mImage = image;
        mContext = context;
        this.level_id=level_id;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_distribution_lev, null);
        init(view);
        setContentView(view);
        // The window attributes are edited in place to center the dialog, span the full width and
        // wrap the height to the content.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view)
    {
        tv_content = view.findViewById(R.id.tv_content);
        iv_lev_imge = view.findViewById(R.id.iv_lev_imge);
        tvOk = view.findViewById(R.id.tv_ok);
        // No image load is started when `FormatUtil.isNull` reports the image URL as null, so the
        // layout's own image stays in place.
        if (!FormatUtil.isNull(mImage))
        {
            GlideUtils.display(mContext, mImage, iv_lev_imge);
        }

        // Only levels 2 and 3 restyle the content text color and the OK background; any other
        // `level_id` keeps what the layout defines.
        if (level_id==2){
            tv_content.setTextColor(Color.parseColor("#DFA757"));
            tvOk.setBackgroundResource(R.drawable.shape_orange_lev_radius_20);
        }else if (level_id==3){
            tv_content.setTextColor(Color.parseColor("#7E48AF"));
            tvOk.setBackgroundResource(R.drawable.shape_purple_lev_radius_20);
        }

        tv_content.setText(mName);
        tvOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog does not dismiss itself on OK. The callback receives the dialog so it
                // can close it. When the dialog is opened with plain `show()`, no callback exists
                // and the tap does nothing.
                if (onClick!=null)onClick.onOk(DistributionLvDialog.this);
            }
        });

    }

    /**
     * Stores the callback before calling `show()`, so it is in place before the user can tap OK.
     */
    public void show(onClick click){
        this.onClick=click;
        show();
    }

    /**
     * Single callback fired by the OK button, with the dialog passed in.
     */
    public interface onClick{
        void onOk(DistributionLvDialog dialog);
    }

}
