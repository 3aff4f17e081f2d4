/*
 * Shows picked image paths as tiles, with a trailing null entry standing for the "add" tile.
 * Tapping it opens ChoosePicDialog; the chosen paths replace that null, and a new null is appended
 * while the list is below MAX_PIC_NUMBER. Deleting a path restores the trailing null if it was
 * missing. Tapping an image opens the photo view route with the list minus the null, and
 * getPicPathList returns a copy without it.
 */
package com.peldetec.libdata.adapter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.adapter.callback.BaseViewHolder;
import com.peldetec.lib.utils.ARouterUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.choose_pic.ChoosePicDialog;
import com.peldetec.libdata.R;

import java.util.ArrayList;
import java.util.List;

public class AddPicAdapter extends BaseAdapter<String> {
    /**
     * Also caps the list length: at five paths no null "add" entry is kept.
     */
    private static final int MAX_PIC_NUMBER = 5; //目前设定的上传图片的最大张数

    private int mPositon;
    private boolean isDelete;

    public AddPicAdapter(List<String> dataList, int layoutId, int itemViewType) {
        super(dataList, layoutId, itemViewType);
    }

    @Override
    protected void onBindViewListener(BaseViewHolder baseHolder, int position) {
        String item = getItem(position);
        TextView tvNum = (TextView) baseHolder.getView(R.id.tv_pic_number);

        // An empty item marks the "add" tile, which is kept as the last element.
        if (FormatUtil.isNull(item)) {
            // Only the placeholder in the list means no pictures yet. Otherwise the placeholder at
            // position 2 shows "2/5", because the entries before it are pictures.
            if (mListData.size() == 1) {
                tvNum.setText(R.string.add_pic);
            } else {
                mPositon = position;
                tvNum.setText(position + "/" + MAX_PIC_NUMBER);
            }
            baseHolder.getView(R.id.ll_pic_add).setOnClickListener(v -> {
                // The pick limit is read when tapped and counts the placeholder: 3 paths plus null
                // give 5 - 4 + 1 = 2 more pictures.
                new ChoosePicDialog.Builder(picPathList -> {
                    // Drops the placeholder, which is last, so the picked paths follow the
                    // existing ones.
                    mListData.remove(mListData.size() - 1);
                    mListData.addAll(picPathList);

                    //是否添加pic框
                    if (mListData.size() < MAX_PIC_NUMBER)
                        mListData.add(null);
                    notifyDataSetChanged();

                }).setChooseMax((MAX_PIC_NUMBER - mListData.size() + 1)).setCompress(true).create()
                        .show(((AppCompatActivity) mContext).getSupportFragmentManager(), "1");
            });
        } else {
            //图片删除
            baseHolder.getView(R.id.ic_pic_del).setOnClickListener(v -> {
                // With a full list (5 paths, no null), deleting one leaves 4 and the check below
                // re-adds the "add" tile.
                mListData.remove(position);
                if (mListData.get(mListData.size() - 1) != null)
                    mListData.add(null);
                isDelete = true;
                notifyDataSetChanged();
            });

            //看大图
            baseHolder.getView(R.id.iv_pic).setOnClickListener(v -> {
                // Works on a copy so that dropping the placeholder leaves the adapter data
                // unchanged.
                ArrayList<String> urlList = new ArrayList<>();
                for (int i = 0; i < mListData.size(); ++i) {
                    urlList.add(mListData.get(i));
                }
                int size = urlList.size();
                if (size > 0 && urlList.get(size - 1) == null)
                    urlList.remove(urlList.size() - 1);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("urlList", urlList);
                // The index still matches the copied list because the only entry dropped is the
                // trailing one.
                bundle.putInt("urlPos", position);
                ARouterUtil.goActivity("/photo/photoview", bundle);
            });
        }
    }

    public List<String> getPicPathList() {
        // The copy keeps the adapter data, including its placeholder, untouched.
        List<String> picPathList = new ArrayList<>(mListData);
        int size = picPathList.size() - 1;
        if (picPathList.get(size) == null)
            picPathList.remove(size);
        return picPathList;
    }
}
