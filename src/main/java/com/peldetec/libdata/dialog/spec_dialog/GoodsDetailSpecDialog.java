/*
 * Presents a bottom sheet where the user picks one option for each spec of a product and a
 * quantity, then hands the matching option id and the quantity to a listener. setGoodsBean has to
 * be called before the view is created, because onCreateView reads the bean, attaches a watcher
 * that clamps typed quantities, and binds both the bean and this dialog to the layout. Tag changes
 * from the spec adapter call checkIsChooseAllSpec, which writes the spec summary into the bean.
 * Once every spec is chosen, initSpecInfo looks up the option whose specs string matches and
 * updates price, stock and mOptionsBean. The add, subtract and sure listeners then work from
 * mStock, limit_num and mOptionsBean.
 */
package com.peldetec.libdata.dialog.spec_dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.peldetec.lib.adapter.BaseAdapter;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.libdata.BR;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsDetailBean;

import java.util.List;

public class GoodsDetailSpecDialog extends BottomSheetDialogFragment {

    /**
     * Shared bean: price, stock text, spec summary and chosen number are written into it and
     * rebound to the layout.
     */
    private GoodsDetailBean.GoodsBean mGoodsBean;
    private ViewDataBinding mInflate;
    private GoodsDetailSpecAdapter mSpecAdapter;
    private String mGoodsPic;
    /**
     * Stock for the current choice: the product stock until an option matches, then that option's
     * stock. It caps both typed and added quantities.
     */
    private int mStock;
    private int limit_num;
    /**
     * Reentry guard: setText inside afterTextChanged fires the watcher again, and this flag makes
     * that nested call return at once.
     */
    private boolean isOnEditNumber;

    public interface OnChooseSpecListener {
        void onChooseSpec(String specs, String number);
    }

    private static final int SMALL_BUY_NUMBER = 1;//最小购买数量
    private GoodsDetailSpecDialog.OnChooseSpecListener mOnChooseSpecListener;
    private ImageView ivPic;

    public void setOnChooseSpecListener(GoodsDetailSpecDialog.OnChooseSpecListener onChooseSpecListener) {
        mOnChooseSpecListener = onChooseSpecListener;
    }

    /**
     * Option matched by the current spec choice; it stays null until every spec is chosen and a
     * match is found, and the sure button requires it when options exist.
     */
    private GoodsDetailBean.GoodsBean.OptionsBean mOptionsBean;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // On API 19 and up, the translucent status flag lets the sheet draw under the status bar.
        FixHeightBottomSheetDialog bottomSheetDialog = new FixHeightBottomSheetDialog(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = bottomSheetDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the default sheet container background so only the layout's own background shows.
        View view = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
    }

    public void setGoodsBean(GoodsDetailBean.GoodsBean goodsBean) {
        mGoodsBean = goodsBean;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflate = DataBindingUtil.inflate(inflater, R.layout.goods_dialog_goods_detail_spec, container, false);
        ivPic = mInflate.getRoot().findViewById(R.id.iv_pic);
        initData();
        // Binds after initData so the layout already sees the initial price and stock text.
        mInflate.setVariable(com.peldetec.libdata.BR.goods, mGoodsBean);
        mInflate.setVariable(BR.spec, this);
        return mInflate.getRoot();
    }

    private void initData() {
        // With no bean, nothing below runs: mStock stays 0 and the number field gets no watcher.
        if (mGoodsBean == null) {
            return;
        }
        // Uses the first image, or null when the list is empty.
        mGoodsPic = mGoodsBean.getImages().size() == 0 ? null : mGoodsBean.getImages().get(0);
        // Shows the product's own price until an option is chosen.
        mGoodsBean.setChoosePrice(mGoodsBean.getPrice_exchange());
        limit_num = mGoodsBean.getLimit_num();  // 获取限购数量
        mStock = mGoodsBean.getStock();
        String priceExchange = mGoodsBean.getPrice_exchange();
        mGoodsBean.setChooseStock(getString(R.string.goods_goods_stock, mStock + ""));
        mEtNumber = mInflate.getRoot().findViewById(R.id.tv_number);
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isOnEditNumber) {
                    return;
                }
                isOnEditNumber = true;
                // With mStock 10: "0" becomes "1", "25" becomes "10" with the cursor at the end,
                // and "7" is left alone; an empty field becomes "1". A value equal to mStock is
                // rewritten to the same number.
                if (!TextUtils.isEmpty(s)) {
                    int i = Integer.parseInt(s.toString());
                    if (i < SMALL_BUY_NUMBER) {
                        mEtNumber.setText("1");
                    } else if (i >= mStock) {
                        mEtNumber.setText(mStock + "");
                        mEtNumber.setSelection(mEtNumber.getText().length());
                    }
                } else {
                    mEtNumber.setText("1");
                    mEtNumber.setSelection(mEtNumber.getText().length());
                }
                // Cleared after the nested setText calls so the next user edit is checked again.
                isOnEditNumber = false;
            }
        });
    }

    public String getGoodsPic() {
        return mGoodsPic;
    }

    /**
     * Builds a new adapter on each call and registers the choice listener on it; mGoodsBean must
     * be set, since its specs are read here.
     */
    public BaseAdapter<GoodsDetailBean.GoodsBean.SpecsBean> getSpecAdapter() {
        mSpecAdapter = new GoodsDetailSpecAdapter(mGoodsBean.getSpecs(), R.layout.goods_item_dialog_goods_spec, BR.spec);
        initChooseTagListener();
        return mSpecAdapter;
    }

    private EditText mEtNumber;

    private void initChooseTagListener() {
        mSpecAdapter.setOnChooseTagListener(() -> checkIsChooseAllSpec());
    }

    /**
     * Walks specs in order. The first unchosen one sets a hint naming it, clears mOptionsBean and
     * returns false. When all are chosen, names are joined with trailing spaces and ids with
     * underscores; for example, ids 3 and 7 give "3_7_", trimmed to "3_7" for matching.
     */
    private boolean checkIsChooseAllSpec() {
        StringBuilder chooseSpecs = new StringBuilder();
        StringBuilder chooseSpecId = new StringBuilder();
        for (GoodsDetailBean.GoodsBean.SpecsBean spec : mGoodsBean.getSpecs()) {
            GoodsDetailBean.GoodsBean.SpecsBean.ItemsBean chooseItem = spec.getChooseItem();
            if (chooseItem == null) {
                mGoodsBean.setChooseSpec(getString(R.string.goods_goods_choose_spec_hint, spec.getName()));
                // Rebinds so the hint shows at once.
                mInflate.setVariable(com.peldetec.libdata.BR.goods, mGoodsBean);
                //清除已有选规格
                mOptionsBean = null;
                return false;
            }
            chooseSpecs.append(chooseItem.getName()+" ");
            chooseSpecId.append(chooseItem.getId() + "_");
        }
        String specs = getString(R.string.goods_goods_choose_spec_choose, chooseSpecs.toString());
        mGoodsBean.setChooseSpec(specs);
        // 检查sku
        initSpecInfo(chooseSpecId.substring(0, chooseSpecId.length() - 1));
        // Rebinds after initSpecInfo so the matched price and stock appear together with the
        // summary.
        mInflate.setVariable(com.peldetec.libdata.BR.goods, mGoodsBean);
        return true;
    }

    /**
     * Does nothing when the product has no options, leaving price, stock and mOptionsBean as they
     * were.
     */
    private void initSpecInfo(String chooseSpecId) {
        List<GoodsDetailBean.GoodsBean.OptionsBean> options = mGoodsBean.getOptions();
        if (options == null || options.size() ==0){
            return;
        }
        // Linear search for the matching option. An empty specs value stops the search early, and
        // no match leaves the base price and stock with no option.
        mOptionsBean = null;
        // Resets to the base price and stock first, so a previous match does not survive a changed
        // choice.
        mGoodsBean.setChoosePrice(mGoodsBean.getPrice_exchange());
        mStock = mGoodsBean.getStock();
        mGoodsBean.setChooseStock(getString(R.string.goods_goods_stock, mStock + ""));
        int i = 0;
        while (i < options.size()) {
            GoodsDetailBean.GoodsBean.OptionsBean s = options.get(i);
            String specs = s.getSpecs();
            if (FormatUtil.isNull(specs)){
                break;
            }
            if (FormatUtil.isNull(chooseSpecId)){
                break;
            }
            if (specs.equals(chooseSpecId)) {
                mOptionsBean = s;
                // On a match, the option's price (prefixed with "$"), its stock and the stock text
                // replace the base values.
                mGoodsBean.setChoosePrice("$"+mOptionsBean.getPrice_exchange());
                mStock = mOptionsBean.getStock();
                mGoodsBean.setChooseStock(getString(R.string.goods_goods_stock, mStock + ""));
                return;
            }
            i++;
        }
    }
    /**
     * 关闭dialog
     */
    public View.OnClickListener getOnCloseListener() {
        return v -> dismiss();
    }

    /**
     * 添加商品数量
     */
    public View.OnClickListener getOnAddNumberListener() {
        // Reads the current number from the bean, so it must parse as an integer. The limit is
        // checked before stock: with limit_num 3, mStock 10 and number 3, the limit message shows.
        // With limit 5, stock 2 and number 2, the stock message shows. Otherwise the number goes
        // up by one in both the bean and the field.
        return v -> {
            Integer cNumber = Integer.valueOf(mGoodsBean.getChooseNumber());
            if (cNumber < limit_num) {
                if (cNumber < mStock) {
                    mGoodsBean.setChooseNumber(++cNumber + "");
                    mEtNumber.setText(cNumber + "");
                } else {
                    ReminderUtils.showMessage("该商品最大库存量"+mStock+"件");
                }
            } else {
                ReminderUtils.showMessage("该商品限购"+limit_num+"件");
            }
        };
    }

    /**
     * 减少商品数量
     */
    public View.OnClickListener getOnSubNumberListener() {
        // Decrements only above 1, so this button never takes the number below SMALL_BUY_NUMBER.
        return v -> {
            Integer cNumber = Integer.valueOf(mGoodsBean.getChooseNumber());
            if (cNumber > SMALL_BUY_NUMBER) {
                mGoodsBean.setChooseNumber(--cNumber + "");
                mEtNumber.setText(cNumber + "");
            }
        };
    }

    /**
     * 点击商品选择确定
     */
    public View.OnClickListener getOnSureListener() {
        // Products with no options skip the spec check and report an empty spec id. Otherwise a
        // missing match shows a hint and keeps the sheet open, while a match reports its id. The
        // sheet is dismissed only after the listener is called, so without a listener it never
        // closes here.
        return v -> {

            if (mGoodsBean.getOptions().isEmpty() && mOnChooseSpecListener != null) {
                mOnChooseSpecListener.onChooseSpec("", mGoodsBean.getChooseNumber());
                dismiss();
            }else {
                if (!mGoodsBean.getOptions().isEmpty()&&mOptionsBean == null) {
                    ReminderUtils.showMessage(R.string.goods_goods_choose_spec_hint2);
                } else if (mOnChooseSpecListener != null) {
                    mOnChooseSpecListener.onChooseSpec(mOptionsBean.getId(), mGoodsBean.getChooseNumber());
                    dismiss();
                }
            }
        };
    }
}
