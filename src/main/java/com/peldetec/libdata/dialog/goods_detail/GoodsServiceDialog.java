/*
 * Shows the basic service entries of a goods item in a bottom sheet 85% of the screen height, with
 * one title/content row per entry, closed by its confirm button or a touch outside. setContentInfo
 * supplies the list, and onAttach keeps the context for the sizing done in onStart. onCreateView
 * inflates the layout and lets initRecycleview attach a vertical NormalAdapter to the list. It
 * follows the same flow as the parameter dialog except for the row layout and the title fallback
 * in binding.
 */
package com.peldetec.libdata.dialog.goods_detail;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;

import java.util.List;

public class GoodsServiceDialog extends DialogFragment {

    private Context mContext;
    private View rootview;
    private RecyclerView rv_goods_service;
    private TextView tv_ok;
    private List<GoodsMainInfo.BasicsServerBean> mBasicsServerList;

    /**
     * Call this before the fragment is shown: the list is read once, when onCreateView builds the
     * adapter, and it is kept only in this field, so a recreated fragment comes back with no rows.
     */
    public void setContentInfo(List<GoodsMainInfo.BasicsServerBean> basicsServer) {
        this.mBasicsServerList = basicsServer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();    //获取界面信息
        // 0.85 of the display height; for example, 1920 px gives (int) 1632.0 = 1632 px, while the
        // window stays full width and sits on the bottom edge.
        double height = dm.heightPixels * 0.85D;
        Window dialogWindow = getDialog().getWindow();                    //获取Dialog信息
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);        //设置界面
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();        //获取参数
        lp.gravity = Gravity.BOTTOM;                                        //设置位置
        dialogWindow.setAttributes(lp);                                        //设置参数
        getDialog().setCanceledOnTouchOutside(true);                        //点击外围可关闭
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must precede attaching the content to the dialog window, so it runs before the
        // layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootview = View.inflate(getActivity(), R.layout.dialog_goods_service, null);
        rv_goods_service = rootview.findViewById(R.id.rv_goods_service);
        tv_ok = rootview.findViewById(R.id.tv_ok);
        initRecycleview();
        return rootview;
    }

    private void initRecycleview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_goods_service.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NormalAdapter normalAdapter = new NormalAdapter(mBasicsServerList);
        rv_goods_service.setAdapter(normalAdapter);
        // Dismisses without any callback; nothing is reported to the caller.
        tv_ok.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }


    public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {
        private List<GoodsMainInfo.BasicsServerBean> mDatas;

        /**
         * Keeps the list reference as given; getItemCount treats null as zero rows.
         */
        public NormalAdapter(List<GoodsMainInfo.BasicsServerBean> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {

            GoodsMainInfo.BasicsServerBean basicsServer = mDatas.get(position);
            String content = basicsServer.getContent();
            String title = basicsServer.getTitle();
            // Without a title the content is shown in the title row
            if (FormatUtil.isNull(title)) {
                // Clears the content cell explicitly because holders are recycled and may still
                // carry text from a row that had a title.
                holder.tv_service_content.setText("");
                holder.tv_service_title.setText(content);
            } else {
                holder.tv_service_title.setText(title);
                holder.tv_service_content.setText(content);
            }
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_service, parent, false);
            return new VH(view);
        }

        /**
         * Caches both text cells so binding does not look them up on every scroll.
         */
        public class VH extends RecyclerView.ViewHolder {
            public final TextView tv_service_title;
            public final TextView tv_service_content;

            public VH(View view) {
                super(view);
                tv_service_title = view.findViewById(R.id.tv_service_title);
                tv_service_content = view.findViewById(R.id.tv_service_content);
            }
        }
    }
}
