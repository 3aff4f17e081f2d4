/*
 * A DialogFragment that shows a list of introduction strings in a RecyclerView and restyles its
 * window as a full-width sheet at the bottom. newInstance copies the list into the arguments
 * Bundle, and onCreate reads it back into mList. onViewCreated then hands mList to an
 * IntroduceAdapter. Because the data travels through the arguments, it is still there when the
 * fragment is recreated.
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
import com.peldetec.modulegoods.R;
import com.peldetec.modulegoods.adapter.IntroduceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 宝贝介绍: bottom dialog listing the goods' introduction lines.
 */
public class GoodsIntroduceDialog extends DialogFragment {
    private ArrayList<String> mList;

    public static GoodsIntroduceDialog newInstance(List<String> list) {
        GoodsIntroduceDialog dialog = new GoodsIntroduceDialog();
        Bundle bundle = new Bundle();
        // putStringArrayList needs an ArrayList, hence the copy. A null list throws here, in the
        // ArrayList constructor.
        bundle.putStringArrayList("list", new ArrayList<>(list));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mList stays null, and that null is what the adapter later receives.
        if (getArguments() != null) {
            mList = getArguments().getStringArrayList("list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_goods_introduce, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvIntroduce = view.findViewById(R.id.rv_introduce);
        rvIntroduce.setLayoutManager(new LinearLayoutManager(requireContext()));
        IntroduceAdapter adapter = new IntroduceAdapter(true);
        rvIntroduce.setAdapter(adapter);
        adapter.setList(mList);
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
        // requireNonNull throws if onStart runs with no dialog, for example when the fragment is
        // added as a plain fragment instead of shown as a dialog.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        // A transparent background (color 0) drops the default dialog frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The window spans the screen width, is as
        // tall as its content and sits on the bottom edge.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }
}
