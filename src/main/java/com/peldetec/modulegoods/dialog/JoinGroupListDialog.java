/*
 * A DialogFragment that lists GoodsMainInfo.CollageBean entries and reports which one was picked.
 * newInstance puts the list into the arguments as a parcelable list, onCreate restores it into
 * mList, and onViewCreated feeds it to a GoodsJoinGroupAdapter. The adapter's item clicks dismiss
 * the dialog and pass the position to the OnDialogCallback set through setOnDialogCallback. The
 * callback is a plain field, not part of the arguments, so after the system recreates the fragment
 * it is null until set again, and clicks then only dismiss.
 */
package com.peldetec.modulegoods.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.ui.goods.adapter.GoodsJoinGroupAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 拼团列表: bottom dialog listing the open groups. Tapping a row's join button closes the dialog
 * and hands that row's position to the callback.
 */
public class JoinGroupListDialog extends DialogFragment {
    /**
     * Restored from the arguments in onCreate. It is also the list the adapter shows, so callback
     * positions index into it.
     */
    private ArrayList<GoodsMainInfo.CollageBean> mList;
    private OnDialogCallback mOnDialogCallback;

    public static JoinGroupListDialog newInstance(ArrayList<GoodsMainInfo.CollageBean> list) {
        JoinGroupListDialog dialog = new JoinGroupListDialog();
        Bundle bundle = new Bundle();
        // A null list is accepted here and reaches the adapter unchanged.
        bundle.putParcelableArrayList("list", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mList = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_join_group_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        GoodsJoinGroupAdapter adapter = new GoodsJoinGroupAdapter(mList, 1);
        adapter.setOnItemClickListener((v, position) -> {
            // The dialog is dismissed first and the callback runs after. With no callback set, a
            // tap just closes the dialog.
            dismiss();
            if (mOnDialogCallback != null) {
                mOnDialogCallback.onItemClick(position);
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.iv_close).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if there is no dialog, since the window setup below needs one.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A transparent background (color 0), then full width (-1, MATCH_PARENT), content height
        // (-2, WRAP_CONTENT) and the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * The callback is read at click time, so it may be set before or after showing. A later call
     * replaces the earlier receiver.
     */
    public void setOnDialogCallback(OnDialogCallback onDialogCallback) {
        mOnDialogCallback = onDialogCallback;
    }

    /**
     * Receives the adapter position of the row whose join button was tapped.
     */
    public interface OnDialogCallback {
        void onItemClick(int position);
    }
}
