/*
 * Shows a bottom sheet where the user picks one option from each spec group of a goods item and a
 * quantity, then passes the matching option to a submit listener. Callers use the static
 * showDialog overloads. These store their arguments in static fields and add one fragment under
 * TAG. After onCreateView, a worker thread posts a message to the handler, and the handler runs
 * initData, which builds the SKU model, computes availability with Sku.skuCollection and inflates
 * one RecyclerView of SkuAdapter items per group. Selection changes come back through the observer
 * registered in onCreate: SKU_GETSPECID updates the chosen combination's price, stock and image,
 * and SKU_TIPS updates the hint. The quantity is capped by stock, limit_num and productStock in
 * both the text watcher and the plus and minus buttons, and doSure checks both before submitting.
 */
package com.peldetec.libdata.dialog.skuDialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peldetec.lib.utils.FormatUtil;
import com.peldetec.lib.utils.GlobalUtils;
import com.peldetec.lib.utils.ReminderUtils;
import com.peldetec.lib.utils.klog.KLog;
import com.peldetec.lib.view.OnMultiClickListener;
import com.peldetec.libdata.R;
import com.peldetec.libdata.bean.goods.GoodsMainInfo;
import com.peldetec.libdata.sku.BaseSkuModel;
import com.peldetec.libdata.sku.ItemClickListener;
import com.peldetec.libdata.sku.ProductModel;
import com.peldetec.libdata.sku.Sku;
import com.peldetec.libdata.sku.UiData;
import com.peldetec.libdata.sku.custom.SkuLooper;
import com.peldetec.libdata.sku.custom.SpaceItemDecoration;
import com.peldetec.libdata.sku.custom.SpecLayoutManager;
import com.peldetec.libdata.sku.listener.ShowGoodImgListener;
import com.peldetec.libdata.sku.listener.SubmitSpecCombListener;
import com.peldetec.libdata.sku.observer.IObservable;
import com.peldetec.libdata.sku.observer.IObserver;
import com.peldetec.libdata.sku.observer.ObserverEventCode;
import com.peldetec.libdata.sku.observer.ObserverHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 规格选择弹窗
 */
public class SpecSelectDialog extends DialogFragment implements IObserver {
    /**
     * Serves as the fragment tag that showDialog uses to find an existing instance, and as the log
     * tag in initData.
     */
    public static final String TAG = "SpecSelectDialog";
    /**
     * 更换图片回调
     */
    private ShowGoodImgListener showGoodImgListener;
    /**
     * 提交回调
     */
    private SubmitSpecCombListener submitSpecCombListener;
    /**
     * 图片
     */
    private ImageView iv_goods_img;
    /**
     * 单价
     */
    private TextView tvPrice;
    /**
     * 库存
     */
    private TextView tvStock;
    /**
     * 选择类型提示
     */
    private TextView tvSpec;
    /**
     * 数量
     */
    private EditText et_buy_number;
    /**
     * 数量加减父布局
     */
    private LinearLayout llCount;
    /**
     * Gets one inflated group view, with a title and a RecyclerView, for each spec attribute,
     * added in initData in attribute order.
     */
    private LinearLayout llSpecContainer;
    private TextView tv_goods_limit;
    /**
     * Set in onAttach and read in onStart to get the display height.
     */
    public Context mContext;
    private int screenHeight;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The what == 1 message from the worker thread in onCreateView triggers initData
     * with the static bean, after every view field has been assigned. onDestroy drops any pending
     * message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initData(bean);
            }
        }
    };
    //-------------------------v2规格属性-------------------------------
    private String specId = "null";
    private String price = "";
    /**
     * Stock of the selected combination, read from mUiData's result. It stays 0 until a
     * combination is chosen, and the quantity checks treat 0 as "no combination cap".
     */
    private long productStock = 0;//最大库存
    /**
     * stock_min, stock and limit_num are copied from the goods bean in initData. Until then they
     * are 0.
     */
    private int stock_min;//起售库存
    private int stock;
    /**
     * Read only in doShowSpecId. It must be set through the setter before a combination is picked,
     * or the regular price is shown.
     */
    private int is_collage_price;//是否是拼团价格 0：不是 1：是
    private int is_reserve;//是否是预约付定金商品 0：不是 1：是
    private int limit_num;//限购
    /**
     *  多语言
     */
    private String languageType;

    /**
     * The bundle stays empty. Every real input reaches the instance through the static fields that
     * showDialog sets.
     */
    private static SpecSelectDialog newInstance() {
        Bundle bundle = new Bundle();
        SpecSelectDialog fragment = new SpecSelectDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.fgt_spec_select, null);
        iv_goods_img = view.findViewById(R.id.iv_goods_img);
        tvPrice = view.findViewById(R.id.tv_price);
        tvStock = view.findViewById(R.id.tv_stock);
        tvSpec = view.findViewById(R.id.tv_spec);
        TextView tvReduce = view.findViewById(R.id.tv_reduce);
        TextView tvAddNum = view.findViewById(R.id.tv_add_num);
        et_buy_number = view.findViewById(R.id.et_buy_number);
        llCount = view.findViewById(R.id.ll_count);
        tv_goods_limit = view.findViewById(R.id.tv_goods_limit);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        LinearLayout ll_goods_colse = view.findViewById(R.id.ll_goods_colse);
        //规格
        llSpecContainer = view.findViewById(R.id.ll_spec_container);
        tvAddNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNumLogic(true);
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNumLogic(false);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSure();
            }
        });

        ll_goods_colse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        // Keeps the typed quantity within the same caps as doNumLogic whenever the field changes.
        et_buy_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaching before any setText stops the watcher's own edits from calling it
                // again. Every branch below that edits the text re-attaches it afterward.
                et_buy_number.removeTextChangedListener(this);
                if (s != null){
                    String strNum = s.toString().trim();
                    if(!FormatUtil.isNull(strNum)){
                        // Example: stock 50, limit_num 10, productStock 6, typed 8. Since stock >=
                        // limit_num, 8 is checked against 10 and passes. It is then >= 6 with
                        // productStock nonzero, so the field becomes 6.
                        int num = Integer.parseInt(strNum);
                        if(num == 0){//输入0时重置为1
                            et_buy_number.setText("1");
                            // The text is now the single character "1", so index 1 is the end.
                            et_buy_number.setSelection(1);
                            et_buy_number.addTextChangedListener(this);
                        }else {
                            // Example: stock 3, limit_num 5, typed 9. Since 3 < 5, the input is
                            // capped at stock and becomes 3.
                            if(stock < limit_num){//单品库存《限购 购买数量不能超出库存
                                if(Integer.parseInt(strNum)> stock){
                                    et_buy_number.setText(stock+"");
                                    et_buy_number.addTextChangedListener(this);
                                }else {
                                    et_buy_number.setText(strNum+"");
                                    et_buy_number.setSelection(strNum.length());
                                    et_buy_number.addTextChangedListener(this);
                                }
                            }else {//单品库存》=限购
                                if(Integer.parseInt(strNum)> limit_num){
                                    et_buy_number.setText( limit_num+"");
                                    et_buy_number.addTextChangedListener(this);
                                }else {//输入数量未超限购
                                    // A productStock of 0 means no combination is selected (or the
                                    // combination has none in stock), so the typed number is kept.
                                    if(Integer.parseInt(strNum)>= productStock){
                                        //输入>=最大库存，如果最大库存=0(即规格没有库存),直接输入，否则改为最大库存
                                        if(productStock ==0){
                                            et_buy_number.setText(Integer.parseInt(strNum)+"");
                                        }else {
                                            et_buy_number.setText(productStock +"");
                                        }
                                        et_buy_number.addTextChangedListener(this);
                                    }else {//输入的数正常可购买
                                        et_buy_number.setText(Integer.parseInt(strNum)+"");
                                        et_buy_number.addTextChangedListener(this);
                                    }
                                }
                            }
                        }
                    }else {//输入框为空时给默认值，stock为0显示0，否则显示1
                        if(stock == 0){
                            et_buy_number.setText("0");
                        }else {
                            et_buy_number.setText("1");
                        }
                        // Both defaults are one character long, so index 1 puts the cursor at the
                        // end.
                        et_buy_number.setSelection(1);
                        et_buy_number.addTextChangedListener(this);
                    }
                }
            }
        });

        // The only thing this thread does is send message 1. initData therefore runs on the
        // handler's looper after this method has returned the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.setData(new Bundle());
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to 85% of the screen height, full width, anchored to the bottom.
        // Example: 2000 px gives 1700 px.
        int heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int)(heightPixels*0.85));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity =  Gravity.BOTTOM;
        window.setAttributes(wlp);
        // The sheet closes only through the close row, a submit, or the dismiss override.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SkuDialog);
        // Records the show sequence that was current when this instance was created, so
        // onDestroyView can tell whether a later showDialog replaced the static arguments.
        mShowSeq = sShowSeq;
        // Registration lets item clicks handled by ItemClickListener reach onMessageReceived. It
        // is undone in onDestroyView.
        ObserverHolder.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        ObserverHolder.getInstance().unregister(this);
        showGoodImgListener = null;
        submitSpecCombListener = null;
        // Example: this instance saw sequence 3, and another showDialog then raised sShowSeq to 4.
        // The check fails and the new arguments survive.
        if (mShowSeq == sShowSeq) {
            bean = null;
            goodImgPath = null;
            checkedComb = null;
        }
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard opened by the quantity field before the dialog closes.
        KeyboardUtils.hideSoftInput(et_buy_number);
        super.dismiss();
    }

    private void doSure() {
        //没有选择规格，就把规格提示返回去
        if (specId.equals("null")) {
            ReminderUtils.showMessage("" + tvSpec.getText().toString());
            return;
        }
        //判断是否超库存
        Integer buyNum = Integer.valueOf(et_buy_number.getText().toString().trim());
        // Example: productStock 2 and buyNum 3 shows the stock message and does not submit.
        if (productStock < buyNum) {
            if(!FormatUtil.isNull(languageType) && TextUtils.equals("zh",languageType)){
                ReminderUtils.showMessage("该规格库存不足");
            }else {
                ReminderUtils.showMessage(getResources().getString(R.string.order_order_stock_limit));
            }
            return;
        }
        // When no option's specs string matches specId, the result is null and the listener is not
        // called, though the dialog still closes below unless mShowType is 2.
        GoodsMainInfo.GoodsBean.OptionsBean combsBean = getCombsBean();
        if (submitSpecCombListener != null && combsBean != null) {
            submitSpecCombListener.onSubmit(combsBean, buyNum,mUiData.getSelectedEntities());
        }
        // With mShowType 2 the sheet stays open after a submit, so the user can submit again.
        if(mShowType != 2){
            getDialog().dismiss();
        }
    }

    /**
     * 先根据sku找到对应的规格组合，返回组合
     */
    private GoodsMainInfo.GoodsBean.OptionsBean getCombsBean() {
        GoodsMainInfo.GoodsBean.OptionsBean optionsBean1 = null;
        // Scans every option of the static bean, so a later match replaces an earlier one. The
        // bean must be set, and specId must already have had its last character removed by
        // doShowSpecId.
        for (GoodsMainInfo.GoodsBean.OptionsBean optionsBean : bean.getOptions()) {
            if (specId.equals(optionsBean.getSpecs())) {
                optionsBean1 = optionsBean;
            }
        }
        return optionsBean1;
    }

    /**
     * Handles the plus and minus buttons. It computes the new quantity, applies the caps and
     * writes the quantity to the field and to bean's chooseNumber.
     */
    private void doNumLogic(boolean isAdd) {
        String strNum = et_buy_number.getText().toString().trim();
        // An empty field is reset to 1 with no further checks.
        if(TextUtils.isEmpty(strNum)){
            et_buy_number.setText("1");
            return;
        }
        long num = Long.valueOf(strNum);
        if (isAdd) {
            num++;
            //总库存：stock   起售量：stock_min   单次限购量 : limit_num
            //单品库存《限购 购买数量不能超出库存
            if(num<limit_num){
                // Above the item's total stock, the cap is productStock once a combination is
                // selected, otherwise stock. Example: stock 3, no combination, current 3 gives 4,
                // which becomes 3.
                if(num > stock){
                    if(productStock != 0){
                        num = productStock;
                        if(FormatUtil.isNull(languageType)){
                            ReminderUtils.showMessage("该商品最大库存量"+productStock+"件");
                        }else {
                            if(TextUtils.equals("zh",languageType)){
                                ReminderUtils.showMessage("该商品最大库存量" + productStock + "件");
                            }else {
                                ReminderUtils.showMessage("Limit Stock" + productStock );
                            }
                        }
                    }else {
                        num = stock;
                        if(FormatUtil.isNull(languageType)){
                            ReminderUtils.showMessage("该商品最大库存量"+stock+"件");
                        }else {
                            if(TextUtils.equals("zh",languageType)){
                                ReminderUtils.showMessage("该商品最大库存量" +stock+"件");
                            }else {
                                ReminderUtils.showMessage("Limit Stock "  + stock);
                            }
                        }
                    }
                }else {
                    // Still within stock but at or above the combination's stock, the value is
                    // pinned to productStock. Example: productStock 3, current 2 gives 3, which
                    // stays 3, and the message shows even on just reaching the cap.
                    if(productStock != 0 && num>=productStock){
                        num = productStock;
                        if(FormatUtil.isNull(languageType)){
                            ReminderUtils.showMessage("该商品最大库存量"+productStock+"件");
                        }else {
                            if(TextUtils.equals("zh",languageType)){
                                ReminderUtils.showMessage("该商品最大库存量"+productStock+"件");
                            }else {
                                ReminderUtils.showMessage("Limit Stock "  + productStock);
                            }
                        }
                    }
                }
            }else {//单品库存》=限购
                num = limit_num;
                if(FormatUtil.isNull(languageType)){
                    ReminderUtils.showMessage("该商品限购"+limit_num+"件");
                }else {
                    if(TextUtils.equals("zh",languageType)){
                        ReminderUtils.showMessage("该商品限购"+limit_num+"件");
                    }else {
                        ReminderUtils.showMessage("Limit "  + limit_num);
                    }
                }
            }
        } else {
            // Decrement never goes below 1.
            if (num > 1) {
                num--;
            } else {
                num = 1;
            }
        }
        // Only this button path writes chooseNumber back to the bean. Typing in the field does
        // not.
        if(bean != null){
            bean.setChooseNumber(num+"");
        }
        // Setting the text also fires the text watcher, which may clamp the value again.
        et_buy_number.setText(num+"");
    }

    private void doShowSpecTips(String tips) {
        tvSpec.setText(tips);
    }

    /**
     * Receives the id from the SKU_GETSPECID notification. The "null" marker clears price and
     * stock. Any other id loses its last character, and the trimmed form is both the key into
     * mUiData's result and the value getCombsBean compares with each option's specs string.
     */
    private void doShowSpecId(String specId) {
        this.specId = specId;
        if (specId.equals("null")) {
            tvStock.setText("");
            tvPrice.setText("");
        } else {
            //去掉末尾的一个字符
            specId = specId.substring(0, specId.length() - 1);
            this.specId = specId;
            //取所选规格的库存和价格
            productStock = mUiData.getResult().get(specId).getStock();
            price = mUiData.getResult().get(specId).getPrice();
            String collage_price = mUiData.getResult().get(specId).getCollage_price();
            // Price priority: the deposit price for reserve goods, then the collage price when
            // is_collage_price is nonzero and that price is non-empty, otherwise the regular
            // price.
            if (is_reserve == 1) {
                String scheduled_deposit_price = mUiData.getResult().get(specId).getScheduled_deposit_price();
                tvPrice.setText("$" + scheduled_deposit_price);
            } else if (!TextUtils.isEmpty(collage_price) && is_collage_price != 0) {
                tvPrice.setText("$" + collage_price);
            } else {
                tvPrice.setText("$" + price);
            }
            if(FormatUtil.isNull(languageType)){
                // The stock label appears only when stock is low. Example: stock_min 5 and
                // productStock 3 shows the stock line, while productStock 8 hides it.
                if(productStock>stock_min){
                    tvStock.setText("");
                }else {
                    tvStock.setText("库存： " + productStock);
                }
            }else {
                if(productStock > stock_min){
                    tvStock.setText("");
                }else {
                    if(TextUtils.equals("zh",languageType)){
                        tvStock.setText("库存： " + productStock);
                    }else{
                        tvStock.setText("Stock： " + productStock);
                    }
                }
            }
            // Covers a null result from getCombsBean when no option matches, in which case the
            // image is simply left as is.
            try {
                String pic = getCombsBean().getPic();
                if (showGoodImgListener != null && !TextUtils.isEmpty(pic)) {
                    showGoodImgListener.displayImg(iv_goods_img, pic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageReceived(IObservable observable, Object object, int type) {
        // Both handled event types carry a String payload.
        String str = (String) object;
        switch (type) {
            case ObserverEventCode.SKU_GETSPECID:
                doShowSpecId(str);
                break;
            case ObserverEventCode.SKU_TIPS:
                doShowSpecTips(str);
                break;
            default:
                break;
        }
    }

    private UiData mUiData;
    private ProductModel products;

    /**
     * Runs from the handler after the views exist. It fills the header texts from the bean, turns
     * specs into ProductModel attributes and options into a map of BaseSkuModel keyed by specs
     * string, computes mUiData's result, and then queues the view building and any replay of
     * checkedComb.
     */
    private void initData(GoodsMainInfo.GoodsBean goodsBean) {
        languageType = GlobalUtils.getLanguageType();
        if(goodsBean == null){
            return;
        }
        String presentPrice = goodsBean.getPrice();
        stock = goodsBean.getStock();
        stock_min = goodsBean.getStock_min();
        limit_num = goodsBean.getLimit_num();
        List<GoodsMainInfo.GoodsBean.SpecsBean> specs = goodsBean.getSpecs();
        tvPrice.setText("$" + presentPrice);
        // A quantity of 0 from the caller is shown as 1.
        if(mQuality == 0){
            et_buy_number.setText("1");
        }else {
            et_buy_number.setText(mQuality + "");
        }
        if(mIsShowNuber){
            llCount.setVisibility(View.VISIBLE);
        }else {
            llCount.setVisibility(View.GONE);
        }
        // Joins every group name, each followed by a space, for the "select" hint. Example: groups
        // Color and Size give "Color Size ".
        StringBuilder tips = new StringBuilder();
        for (GoodsMainInfo.GoodsBean.SpecsBean specsBean : specs) {
            tips.append(specsBean.getName()).append(" ");
        }
        // Follows the same rule as doShowSpecId: stock is shown only when it is not above
        // stock_min.
        if(stock > stock_min){
            if(!FormatUtil.isNull(languageType) && languageType.contains("zh")){
                tvSpec.setText("请选择 " + tips);
                tvStock.setText("");
                tv_goods_limit.setText("数量（限购" + limit_num + "件）");
            }else {
                tvSpec.setText("Select" + tips);
                tvStock.setText("");
                tv_goods_limit.setText("Amount (limited to " + limit_num + "pieces per person)");
            }
        }else {
            if(!FormatUtil.isNull(languageType) && languageType.contains("zh")){
                tvSpec.setText("请选择 " + tips);
                tvStock.setText("库存 " + stock);
                tv_goods_limit.setText("数量（限购" + limit_num + "件）");
            }else {
                tvSpec.setText("Select" + tips);
                tvStock.setText("Stock " + stock);
                tv_goods_limit.setText("Amount (limited to " + limit_num + "pieces per person)");
            }
        }

        List<ProductModel.AttributesEntity> attributes = new ArrayList<>();
        int count = 0;
        // count is the group index. It becomes both the attribute id and the first argument of
        // each member entity, tying members to their group.
        for (GoodsMainInfo.GoodsBean.SpecsBean specsBean : specs) {
            ProductModel.AttributesEntity attributesEntity = new ProductModel.AttributesEntity();
            attributesEntity.setName(specsBean.getName());
            attributesEntity.setId(count);
            List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers = attributesEntity.getAttributeMembers();
            for (GoodsMainInfo.GoodsBean.SpecsBean.ItemsBean itemsBean : specsBean.getItems()) {
                attributeMembers.add(new ProductModel.AttributesEntity.AttributeMembersEntity(count, itemsBean.getId(), itemsBean.getName()));
            }
            attributes.add(attributesEntity);
            count++;
        }
        //规格组合 -> 价格与库存
        HashMap<String, BaseSkuModel> stringBaseSkuModelHashMap = new HashMap<>();
        // Keys are the options' specs strings, the same form that getCombsBean matches against
        // specId.
        for (GoodsMainInfo.GoodsBean.OptionsBean option : goodsBean.getOptions()) {
            stringBaseSkuModelHashMap.put(option.getSpecs(),new BaseSkuModel(option.getPrice()+"",option.getCollage_price(),option.getScheduled_deposit_price(),option.getStock()));
        }
        ArrayList<String> strings = new ArrayList<>();
        for (GoodsMainInfo.GoodsBean.SpecsBean specsBean : specs) {
            strings.add(specsBean.getName());
        }
        mUiData = new UiData();
        mUiData.setGroupNameList(strings);
        products = new ProductModel();
        products.setProductStocks(stringBaseSkuModelHashMap);
        products.setAttributes(attributes);
        //套用算子
        mUiData.setResult(Sku.skuCollection(products.getProductStocks()));

        for (String key : mUiData.getResult().keySet()) {
            KLog.info(TAG, "key = " + key + " value = " + mUiData.getResult().get(key));
        }
        SkuLooper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /*prepare the view*/
                SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtil.dp2px(3), DensityUtil.dp2px(6));
                /*init query view*/
                for (int i = 0; i < products.getAttributes().size(); i++) {
                    View inflate = View.inflate(getContext(), R.layout.bottom_sheet_group, null);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    RecyclerView recycler_bottom = inflate.findViewById(R.id.recycler_bottom);
                    /*init adapter*/
                    SkuAdapter adapter = new SkuAdapter(products.getAttributes().get(i).getAttributeMembers(), products.getAttributes().get(i).getName());
                    // Adapters are added in attribute order, so index i in mUiData's adapters
                    // matches attribute i.
                    mUiData.getAdapters().add(adapter);
                    SpecLayoutManager layoutManager = new SpecLayoutManager();
                    layoutManager.setAutoMeasureEnabled(true);
                    recycler_bottom.addItemDecoration(decoration);
                    recycler_bottom.setLayoutManager(layoutManager);
                    recycler_bottom.setAdapter(adapter);
                    tv_title.setText(products.getAttributes().get(i).getName());
                    llSpecContainer.addView(inflate);
                }
                /*dispatch item click event*/
                for (SkuAdapter adapter : mUiData.getAdapters()) {
                    // Listeners are attached only after every adapter is in mUiData, because each
                    // ItemClickListener is given the whole mUiData.
                    adapter.setOnClickListener(new ItemClickListener(mUiData, adapter));
                }
                /*view init*/
                for (int i = 0; i < mUiData.getAdapters().size(); i++) {
                    List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers = mUiData.getAdapters().get(i).getAttributeMembersEntities();
                    /*skuCollection filter*/
                    for (ProductModel.AttributesEntity.AttributeMembersEntity member : attributeMembers) {
                        // A member is marked uncheckable when its id has no result entry or that
                        // entry's stock is 0 or less.
                        if ((mUiData.getResult().get(member.getAttributeMemberId() + "") != null) && (mUiData.getResult().get(member.getAttributeMemberId() + "").getStock() > 0)) {
                        } else {
                            member.setStatus(ProductModel.AttributeMemberStatus.UNCHECKABLE);
                        }
                    }
                }
                //传过来的图片进行回显
                if (showGoodImgListener != null && !TextUtils.isEmpty(goodImgPath)) {
                    showGoodImgListener.displayImg(iv_goods_img, goodImgPath);
                }
                //有回显的勾选
                if (checkedComb != null) {
                    //点击规格
                    for (ProductModel.AttributesEntity.AttributeMembersEntity entity : checkedComb) {
                        boolean isChecked = false;
                        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
                            SkuAdapter adapter = mUiData.getAdapters().get(i);
                            List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembers = adapter.getAttributeMembersEntities();
                            for (ProductModel.AttributesEntity.AttributeMembersEntity entity1 : attributeMembers) {
                                String entityName = entity.getName();
                                String ename = entity1.getName();
                                KLog.info(TAG, "entityName" + entityName + "  ename" + ename);
                                KLog.info(TAG, "attributeMemberId" + entity.getAttributeMemberId() + "  attributeMemberId1" + entity1.getAttributeMemberId());
                                if (!FormatUtil.isNull(entityName) && !FormatUtil.isNull(ename) &&entity.getAttributeMemberId() == entity1.getAttributeMemberId() && entityName.contains(ename)) {
                                    // Going through the click listener produces the same observer
                                    // events as a tap, so specId, price, stock and image update as
                                    // well.
                                    adapter.getOnClickListener().onItemClickListener(entity1);
                                    isChecked = true;
                                    break;
                                }
                            }
                            if (isChecked) {
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * These static fields carry the arguments from showDialog into the instance. They are shared
     * by all instances, and the latest showDialog call wins. onDestroyView clears bean,
     * checkedComb and goodImgPath unless a later showDialog call has set them again.
     */
    private static GoodsMainInfo.GoodsBean bean;
    /**
     * Preselection to replay in initData. A null value means no replay.
     */
    private static List<ProductModel.AttributesEntity.AttributeMembersEntity> checkedComb;
    private static String goodImgPath;
    /**
     * Decides whether the quantity row is visible in initData.
     */
    private static boolean mIsShowNuber;
    private static int mQuality;
    /**
     * 显示类型，为2时提交后不关闭弹窗
     */
    private static int mShowType;
    /**
     * Incremented by every full showDialog call. onDestroyView compares it with mShowSeq.
     */
    private static int sShowSeq;
    private int mShowSeq;


    /**
     * @param activity      Activity
     * @param bean          数据
     * @param mQuality      数量
     * @param mIsShowNuber  是否显示数量布局
     */
    public static SpecSelectDialog showDialog(AppCompatActivity activity,  GoodsMainInfo.GoodsBean bean, int mQuality, boolean mIsShowNuber) {
        // Delegates with no image and no preselection, which also leaves mShowType at 0.
        return showDialog(activity, null, null,   bean, mQuality, mIsShowNuber);
    }

    /**
     * @param activity      Activity
     * @param goodImgPath   图片地址
     * @param bean          数据
     * @param mQuality      数量
     * @param mIsShowNuber  是否显示数量布局
     */
    public static SpecSelectDialog showDialog(AppCompatActivity activity, String goodImgPath,  GoodsMainInfo.GoodsBean bean, int mQuality, boolean mIsShowNuber) {
        // Delegates with no preselection, so mShowType is reset to 0 as well.
        return showDialog(activity, goodImgPath, null,   bean, mQuality, mIsShowNuber);
    }

    /**
     * @param activity      Activity
     * @param checkedComb   选中的规格
     * @param bean          数据
     * @param mQuality      数量
     * @param mIsShowNuber  是否显示数量布局
     */
    public static SpecSelectDialog showDialog(FragmentActivity activity, String goodImgPath, List<ProductModel.AttributesEntity.AttributeMembersEntity> checkedComb,  GoodsMainInfo.GoodsBean bean, int mQuality, boolean mIsShowNuber) {
        // This overload resets mShowType to its default.
        sShowSeq++;
        SpecSelectDialog.mShowType = 0;
        SpecSelectDialog.goodImgPath = goodImgPath;
        SpecSelectDialog.checkedComb = checkedComb;
        SpecSelectDialog.mIsShowNuber = mIsShowNuber;
        SpecSelectDialog.bean = bean;
        SpecSelectDialog.mQuality = mQuality;
        // An instance already found under TAG is reused. If it is already added, it is returned as
        // is, and its views keep what its own onCreateView built.
        FragmentManager fm = activity.getSupportFragmentManager();
        SpecSelectDialog sheetFragmentClass = (SpecSelectDialog) fm.findFragmentByTag(TAG);
        if (sheetFragmentClass == null) {
            sheetFragmentClass = SpecSelectDialog.newInstance();
        }
        // commitAllowingStateLoss lets the add go ahead even after the activity's state is saved.
        // Nothing is added when the activity is finishing.
        if (!activity.isFinishing() && sheetFragmentClass != null) {
            if (!sheetFragmentClass.isAdded()) {
                fm.beginTransaction().add(sheetFragmentClass, TAG).commitAllowingStateLoss();
            }
        }

        // Returned so callers can chain the setters. The transaction runs asynchronously, so
        // setters called right away take effect before initData reads them.
        return sheetFragmentClass;
    }


    /**
     * @param activity      Activity
     * @param checkedComb   选中的规格
     * @param bean          数据
     * @param mQuality      数量
     * @param mIsShowNuber  是否显示数量布局
     * @param mShowType     显示类型
     */
    public static SpecSelectDialog showDialog(AppCompatActivity activity, String goodImgPath, List<ProductModel.AttributesEntity.AttributeMembersEntity> checkedComb,  GoodsMainInfo.GoodsBean bean, int mQuality, boolean mIsShowNuber, int mShowType) {
        // Same flow as the FragmentActivity overload, but keeps the caller's mShowType, for
        // example 2 to keep the sheet open after submit.
        SpecSelectDialog.goodImgPath = goodImgPath;
        SpecSelectDialog.checkedComb = checkedComb;
        SpecSelectDialog.mIsShowNuber = mIsShowNuber;
        SpecSelectDialog.bean = bean;
        SpecSelectDialog.mQuality = mQuality;
        SpecSelectDialog.mShowType = mShowType;
        sShowSeq++;
        FragmentManager fm = activity.getSupportFragmentManager();
        SpecSelectDialog sheetFragmentClass = (SpecSelectDialog) fm.findFragmentByTag(TAG);
        if (sheetFragmentClass == null) {
            sheetFragmentClass = SpecSelectDialog.newInstance();
        }
        if (!activity.isFinishing() && sheetFragmentClass != null) {
            if (!sheetFragmentClass.isAdded()) {
                fm.beginTransaction().add(sheetFragmentClass, TAG).commitAllowingStateLoss();
            }
        }

        return sheetFragmentClass;
    }

    /**
     * 是否团购价格
     *
     * @param is_collage_price
     */
    public SpecSelectDialog setIsCollagePrice(int is_collage_price) {
        // Read by doShowSpecId when choosing which price to show.
        this.is_collage_price = is_collage_price;
        return this;
    }

    /**
     * 设置是否是预约付定金商品
     *
     * @param is_reserve
     */
    public SpecSelectDialog setIsReserve(int is_reserve) {
        // A value of 1 makes doShowSpecId show the deposit price in place of any other price.
        this.is_reserve = is_reserve;
        return this;
    }

    public SpecSelectDialog setShowGoodImgListener(ShowGoodImgListener showGoodImgListener) {
        // Used when a combination is chosen and for the initial goodImgPath. Cleared in
        // onDestroyView.
        this.showGoodImgListener = showGoodImgListener;
        return this;
    }

    public SpecSelectDialog setSubmitSpecCombListener(SubmitSpecCombListener submitSpecCombListener) {
        // Called from doSure with the chosen option, the quantity and mUiData's selected entities.
        // Cleared in onDestroyView.
        this.submitSpecCombListener = submitSpecCombListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending message 1, so initData does not run on a destroyed fragment.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
