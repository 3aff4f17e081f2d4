/*
 * Shows a bottom-anchored dialog fragment that lists rule strings, one per row. The caller passes
 * the list through setContentInfo before the view is created. onCreateView inflates the layout,
 * and initRecycleview hands that same list reference to NormalAdapter and wires the OK button to
 * dismiss. onStart then sizes the window to full width and 85% of screen height, pinned to the
 * bottom. Replacing the list after the view exists does not reach the adapter, because the adapter
 * keeps the reference it was built with.
 */
package com.peldetec.libdata.dialog.redbag;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;

import java.util.List;

public class RedRuleDialog extends DialogFragment {
    private View rootview;
    private Context mContext;

    private List<String> mBasicsServerList;
    private RecyclerView rv_goods_service;
    private TextView tv_ok;
    /**
     * Call this before the fragment creates its view. A null list is accepted and shows no rows,
     * because getItemCount returns 0 for null.
     */
    public void setContentInfo(List<String> mBasicsServerList){
        this.mBasicsServerList = mBasicsServerList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame style and theme are set in onCreate so they apply before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept so onStart can read the screen height from its display metrics.
        mContext = context;
    }


    @Override
    //在onStart中设置dialog的宽高和位置
    public void onStart() {
        super.onStart();
        // Example: a screen 2000 px tall gives a window height of (int)(2000*0.85) = 1700 px, and
        // a 1920 px screen gives 1632 px.
        double height = mContext.getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int)(height*0.85));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // Tapping outside the window closes the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed here, before the fragment attaches the returned view as
        // content, since a window feature must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent, so it is not measured against a container
        // until the dialog attaches it.
        rootview = View.inflate(getActivity(), R.layout.dialog_red_rule, null);
        rv_goods_service = rootview.findViewById(R.id.rv_goods_service);
        tv_ok = rootview.findViewById(R.id.tv_ok);
        initRecycleview();
        return rootview;
    }


    private void initRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_goods_service.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter holds the list given to setContentInfo, not a copy.
        NormalAdapter adapter = new NormalAdapter(mBasicsServerList);
        rv_goods_service.setAdapter(adapter);

        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Inner adapter that binds each string to the title view of one row.
     */
    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private List<String> mDatas;
        public NormalAdapter(List<String> mBasicsServerList) {
            this.mDatas = mBasicsServerList;
        }

        @Override
        public NormalAdapter.VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_rule, parent, false);
            return new NormalAdapter.VH(view);
        }


        @Override
        public void onBindViewHolder(NormalAdapter.VH holder, int position) {
            String service = mDatas.get(position);
            if (FormatUtil.isNull(service)){
                holder.tv_service_title.setText(service);
            }else{
                holder.tv_service_title.setText(service);
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of throwing.
            return mDatas == null ? 0 : mDatas.size();
        }

        public class VH extends RecyclerView.ViewHolder {
            public final TextView tv_service_title;
            public VH(View itemView) {
                super(itemView);
                tv_service_title = itemView.findViewById(R.id.tv_service_title);
            }
        }
    }
}
