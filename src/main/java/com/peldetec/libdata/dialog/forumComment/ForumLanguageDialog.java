/*
 * A bottom-anchored dialog that lists the languages from a FormLangNumberInfo list and marks with
 * a checked icon the entry whose lang equals the current code. setForumLanguageBean has to be
 * called before the view is created, because onCreateView builds the NormalAdapter from those
 * fields only once. Tapping a row sends its code and name through OnLanguageClickListener and then
 * dismisses the dialog. With no listener set, a tap does nothing and the dialog stays open. The
 * close text dismisses without a choice, and touches outside the dialog do not cancel it.
 */
package com.peldetec.libdata.dialog.forumComment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.databean.FormLangNumberInfo;

import java.util.List;

public class ForumLanguageDialog extends DialogFragment {


    private List<FormLangNumberInfo> langNumberInfoList;
    private RecyclerView rv_forum_language;
    private TextView tv_close;
    private String lang;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the SkuDialog style applied.
        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.SkuDialog);
    }


    /**
     * Commits the removal of any earlier placement of this fragment before showing it. An
     * exception from either step is printed and swallowed, so the caller gets no error and the
     * dialog may not appear.
     */
    @Override
    public void show(@NonNull FragmentManager manager,  String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only stores the references. A list that is already showing is not refreshed, because these
     * fields are read once, in onCreateView.
     */
    public void setForumLanguageBean(List<FormLangNumberInfo> langNumberInfoList,
                                     String lang) {
        this.langNumberInfoList=langNumberInfoList;
         this.lang=lang;

    }

    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater,
                             @Nullable  ViewGroup container,
                             @Nullable  Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_forum_language, container);
        rv_forum_language = view.findViewById(R.id.rv_forum_language);
        tv_close = view.findViewById(R.id.tv_close);
        initRecyclerView();
        initData();
        tv_close.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        return view;
    }



    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getActivity());
        rv_forum_language.setLayoutManager(linearLayoutManager);
    }

    private void initData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_forum_language.setLayoutManager(linearLayoutManager);
        // The adapter receives the current code so it can mark the matching row as checked.
        NormalAdapter normalAdapter = new NormalAdapter(langNumberInfoList,lang);

        rv_forum_language.setAdapter(normalAdapter);
        normalAdapter.setOnTopClickListener(new NormalAdapter.OnApplyClickLintener() {
            @Override
            public void OnApplyClick(String code,String name,int position) {

                    // dismiss is inside the null check, so the dialog closes on a pick only when a
                    // listener is registered.
                    if(mListener!=null){
                        mListener.OnCommentTypeClick(code,name);
                        dismiss();
                    }

            }
        });


    }

    /**
     * The window is sized after the dialog starts: full width, height wrapped to its content,
     * pinned to the bottom of the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(false);
    }


    /**
     * Static, so it holds no reference to the dialog; selections leave it only through its own
     * listener.
     */
    public static class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.VH> {

        private List<FormLangNumberInfo> mParamsList;
        private String langType;

        public NormalAdapter(List<FormLangNumberInfo> paramsList,String langType) {
            super();
            this.mParamsList = paramsList;
                this.langType=langType;


        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_lang_type, parent, false);
            return new VH(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {

             FormLangNumberInfo formLangNumberInfo =
                     mParamsList.get(position);

            String lang = formLangNumberInfo.getLang();
            String name = formLangNumberInfo.getName();
            holder.tv_redfund_reason.setText(name);
            //判断是否选中
            if(!FormatUtil.isNull(langType)){
                if(langType.equals(lang)){
                    holder.iv_apply_state.setBackgroundResource(R.drawable.ic_apply_checked);
                }else{
                    holder.iv_apply_state.setBackgroundResource(R.drawable.ic_apply_uncheked);
                }
            }else{
                holder.iv_apply_state.setBackgroundResource(R.drawable.ic_apply_uncheked);
            }

            // lang, name and position are captured at bind time and passed unchanged to the
            // listener.
            holder.rl_content.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(mListener!=null){
                        mListener.OnApplyClick(lang,name,position);
                    }
                }
            });

        }

        @Override
        public int getItemCount( ) {
            // A null list shows zero rows.
            return mParamsList == null ? 0 : mParamsList.size();
        }


        public void setOnTopClickListener(OnApplyClickLintener listener) {
            this.mListener = listener;
        }
        private OnApplyClickLintener mListener;

        public interface OnApplyClickLintener {

            void OnApplyClick( String lang, String name,  int position);

        }

        public class VH extends RecyclerView.ViewHolder {

            /**
             * Shows the language's display name.
             */
            public final TextView tv_redfund_reason;
            public final ImageView iv_apply_state;
            public final RelativeLayout rl_content;
            public VH(View itemView) {
                super(itemView);
                tv_redfund_reason = itemView.findViewById(R.id.tv_redfund_reason);
                iv_apply_state = itemView.findViewById(R.id.iv_apply_state);
                rl_content = itemView.findViewById(R.id.rl_content);
            }
        }
    }

    //设置监听
    public void setOnLanguageClickListener(OnLanguageClickListener listener) {
        this.mListener = listener;
    }

    private OnLanguageClickListener mListener;
    /**
     * Receives the chosen language code first, then its display name.
     */
    public interface OnLanguageClickListener {

        void OnCommentTypeClick( String lang,  String language);

    }

}
