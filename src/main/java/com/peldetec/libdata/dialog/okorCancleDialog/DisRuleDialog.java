/*
 * Shows a centered, full-width modal listing rule strings one per row, with a close control that
 * reports to a callback supplied by the caller. The constructor stores the rules and context; init
 * then binds the views, sets a vertical layout manager and attaches DisRuleAdapter over the list,
 * all before the dialog is shown. The rules are fixed at construction, and there is no setter to
 * change them later.
 */
package com.peldetec.libdata.dialog.okorCancleDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.libdata.R;

import java.util.List;

public class DisRuleDialog extends Dialog {


    private TextView tv_colse;

    private onClick onClick;
    private Context mContext;
    private List<String>ruleList;
    private RecyclerView rv_dis_rule;

    public DisRuleDialog(Context context,List<String>ruleList) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        // These two assignments must stay before init(view), because initData builds the adapter
        // from ruleList and mContext; if moved after it, the adapter would receive nulls.
        this.ruleList = ruleList;
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dis_rule, null);
        init(view);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        rv_dis_rule = view.findViewById(R.id.rv_dis_rule);
        tv_colse = view.findViewById(R.id.tv_colse);

        // The close control only notifies the callback; with no callback, or one that does not
        // dismiss, the dialog stays open, and touches outside are ignored.
        tv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onCancel(DisRuleDialog.this);
                }
            }
        });

        initrecycleview();
        initData();
    }

    private void initData() {
        DisRuleAdapter disRuleAdapter = new DisRuleAdapter(mContext,ruleList);
        rv_dis_rule.setAdapter(disRuleAdapter);
    }

    private void initrecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dis_rule.setLayoutManager(linearLayoutManager);
    }


    /**
     * Sets the callback first so taps made once the dialog is visible reach it.
     */
    public void show(onClick listener) {
        this.onClick = listener;
        show();

    }

    private class DisRuleAdapter extends RecyclerView.Adapter<DisRuleAdapter.ViewHolder>{

        private Context mContext;
        private List<String>mRuleList;
        private LayoutInflater inflater;
        public DisRuleAdapter(Context context, List<String> ruleList) {
            mContext = context;
            mRuleList = ruleList;
            // The inflater is only created for a non-null context, and onCreateViewHolder depends
            // on it to build rows.
            if (context != null) {
                inflater = LayoutInflater.from(context);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_dis_rule, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String s = ruleList.get(position);
            holder.tv_content.setText(s);
        }

        @Override
        public int getItemCount() {
            // A null rule list gives zero rows, so nothing is bound.
            return mRuleList == null ? 0 : mRuleList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_content;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_content = itemView.findViewById(R.id.tv_content);
            }
        }
    }

    /**
     * Has a single cancel callback; this dialog offers no confirm action.
     */
    public interface onClick {
        void onCancel(DisRuleDialog dialog);

    }
}
