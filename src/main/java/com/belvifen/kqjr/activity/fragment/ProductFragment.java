/*
 * Shows a paged product list fetched over HTTP, with SpringView pull-to-refresh and load-more and
 * a popup filter panel. Filter buttons only store status, day-range and rate-range strings in
 * fields. requestProductList reads those fields, together with page, to build the POST parameters.
 * onResume, fragmentSelected, pull-to-refresh and the popup's confirm button all clear the
 * adapter, reset page to 1 and request again. Load-more moves to the next page while page is below
 * totalPages. Each response appends unseen items to list_items and hands that list to the adapter.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterfaceO;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductFragment extends AbsFragment implements MainActivity.FragmentSelectedListener, View.OnClickListener {
    private static final String TAG = ProductFragment.class.getSimpleName();
    @BindView(R.id.shaixuan)
    Button shaixuan;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    ProductListAdapter adapter;
    /**
     * Shared with the adapter through setList_items and kept across requests; new items are
     * appended only if not already contained, so duplicates across pages are dropped by
     * ContentBean's equals.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items;
    @BindView(R.id.rl)
    AutoRelativeLayout rl;
    @BindView(R.id.SpringView)
    SpringView SpringView;
    /**
     * A new window is built on each showPopupWindow call; the confirm button bt dismisses it.
     */
    private PopupWindow mPopWindow;
    /**
     * These and the buttons below are looked up afresh from each new popup, so they are null until
     * the popup first opens; onClick only reaches their cases from popup clicks.
     */
    private Button btn_sort_all, btn_sort_one, btn_sort_two, btn_sort_three, btn_income_all, btn_income_one, btn_income_two, btn_income_three, btchongzhi;
    private Button bta, btb, btc, btd, bt;
    private TextView tv_xiangmuzhaungtai;
    private TextView xiangmuqixian;
    // zhuangtai: last pressed filter button; with status, date and lilv it restores the buttons when the popup reopens
    private int zhuangtai = 0, date = 0, lilv = 0;
    /**
     * status "" sends no status filter, otherwise "1", "0" or "-1"; type is replaced by "2" when
     * MainActivity.unm is 3.
     */
    private String type = "", status = "";
    /**
     * An empty string leaves that bound open; values are sent as the exact strings set in onClick.
     */
    private String maxDays = "",
            minDays = "",
            maxRates = "",
            minRates = "";
    /**
     * page is 1-based; totalPages comes from the latest response and stays 0 until one arrives,
     * which blocks load-more.
     */
    private int page = 1;
    private String size = "";
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_productfragment, container, false);
        ButterKnife.bind(this, view);
        // The fragment object outlives its view, so the null check keeps the accumulated list when
        // the view is recreated.
        if (list_items == null) list_items = new ArrayList<>();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        // The listener is wired before the adapter exists, which is fine because the adapter is
        // only read when a callback fires; the adapter must exist before the asynchronous response
        // arrives.
        initListener();
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        adapter = new ProductListAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initListener() {
        shaixuan.setOnClickListener(this);
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh drops the shown rows and restarts from page 1 with the current filters.
                adapter.clear();
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // With page 2 and totalPages 3, page becomes 3 and is requested; at page 3 the
                // else branch re-shows the existing list and toasts "all loaded". The spinner is
                // stopped right away, and the response stops it again.
                if (page < totalPages) {
                    page = page + 1;
                    requestProductList();
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(list_items);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The host activity is cast to BaseActivity, so a host of any other type throws
     * ClassCastException here.
     */
    public void requestProductList() {
        ProductListHttpInterfaceO productInterface = new ProductListHttpInterfaceO() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null context means the fragment is detached, so no views or toasts are
                // touched. Otherwise the list is emptied and a "network is poor" toast is shown.
                if (getContext() == null) return;
                SpringView.onFinishFreshAndLoad();
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(ProductFragment.this.getActivity(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductVOa result, int id) {
                SpringView.onFinishFreshAndLoad();

                // Zero total pages shows the empty-data image behind the list; any other count
                // restores the light grey background.
                if (result.getInvestmentPageVO().getTotalPages() == 0) {
                    spRecycler1.setBackgroundResource(R.mipmap.shuju);
                } else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                // Any exception while merging is only printed, and the adapter then keeps its
                // previous data.
                try {
                    totalPages = result.getInvestmentPageVO().getTotalPages();
                    for (int i = 0; i < result.getInvestmentPageVO().getContent().size(); i++) {
                        if (!list_items.contains(result.getInvestmentPageVO().getContent().get(i))) {
                            list_items.add(result.getInvestmentPageVO().getContent().get(i));
                        }
                    }
                    adapter.setList_items(list_items);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        // MainActivity.unm equal to 3 overrides the selected type with "2".
        if (MainActivity.unm == 3) {
            params.put("type", "2");
        } else {
            params.put("type", type);
        }
        params.put("status", status);
        params.put("maxDays", maxDays);
        params.put("minDays", minDays);
        params.put("maxRates", maxRates);
        params.put("minRates", minRates);
        // page is sent as a decimal string, e.g. 3 becomes "3".
        params.put("page", page + "");
        params.put("size", size);
        HttpUtil.post((BaseActivity) getActivity(), params, productInterface);
    }

    @Override
    public void fragmentSelected() {
        // MainActivity may call this before onViewCreated has built the adapter, hence the null
        // check; the request is still sent.
        if (adapter != null) adapter.clear();
        page = 1;
        requestProductList();
    }

    @Override
    public void onClick(View v) {
        // Filter buttons only change fields and button states; nothing is requested until bt is
        // pressed. In each group the pressed button is disabled to mark it as selected and its
        // siblings are enabled.
        switch (v.getId()) {
            case R.id.bt:
                // Confirm: reload page 1 with the stored filters and close the popup.
                adapter.clear();
                page = 1;
                requestProductList();
                mPopWindow.dismiss();
                break;
            case R.id.shaixuan:
                showPopupWindow();
                break;
            case R.id.bta:
                // Status mapping: bta sends no status, btb "1", btc "0", btd "-1".
                status = "";
                bta.setEnabled(false);
                btb.setEnabled(true);
                btc.setEnabled(true);
                btd.setEnabled(true);
                zhuangtai = 1;
                break;
            case R.id.btb:
                status = "1";
                bta.setEnabled(true);
                btb.setEnabled(false);
                btc.setEnabled(true);
                btd.setEnabled(true);
                zhuangtai = 2;
                break;
            case R.id.btc:
                status = "0";
                bta.setEnabled(true);
                btb.setEnabled(true);
                btc.setEnabled(false);
                btd.setEnabled(true);
                zhuangtai = 3;
                break;
            case R.id.btd:
                status = "-1";
                bta.setEnabled(true);
                btb.setEnabled(true);
                btc.setEnabled(true);
                btd.setEnabled(false);
                zhuangtai = 4;
                break;
            case R.id.btn_sort_all:
                btn_sort_all.setEnabled(false);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(true);
                zhuangtai = 5;
                // Day ranges: all has no bounds, one is 15-45, two is 45-90, three is at least 90
                // with no maximum.
                minDays = "";
                maxDays = "";
                date = 0;
                break;
            case R.id.btn_sort_one:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(false);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(true);
                zhuangtai = 6;
                minDays = "15";
                maxDays = "45";
                date = 1;
                break;
            case R.id.btn_sort_two:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(false);
                btn_sort_three.setEnabled(true);
                zhuangtai = 7;
                minDays = "45";
                maxDays = "90";
                date = 2;
                break;
            case R.id.btn_sort_three:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(false);
                zhuangtai = 8;
                minDays = "90";
                maxDays = "";
                date = 3;
                break;
            case R.id.btn_income_all:
                btn_income_all.setEnabled(false);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(true);
                zhuangtai = 9;
                // Rate ranges as decimal strings: all has no bounds, one is 0.00-0.10, two is
                // 0.10-0.15, three is at least 0.15 with no maximum.
                minRates = "";
                maxRates = "";
                lilv = 0;
                break;
            case R.id.btn_income_one:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(false);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(true);
                zhuangtai = 10;
                minRates = "0.00";
                maxRates = "0.10";
                lilv = 1;
                break;
            case R.id.btn_income_two:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(false);
                btn_income_three.setEnabled(true);
                zhuangtai = 11;
                minRates = "0.10";
                maxRates = "0.15";
                lilv = 2;
                break;
            case R.id.btn_income_three:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(false);
                zhuangtai = 12;
                minRates = "0.15";
                maxRates = "";
                lilv = 3;
                break;
            case R.id.bt_chongzhi:
                // Reset only toasts "no filter selected" when nothing was ever pressed. Pressing
                // an "all" button sets zhuangtai to 5 or 9, so reset then proceeds. Reset clears
                // every field and re-enables every button, but sends no request; bt must still be
                // pressed.
                if (zhuangtai == 0 && date == 0 && lilv == 0) {
                    Toast.makeText(getContext(), "您尚未选择筛选信息", Toast.LENGTH_SHORT).show();

                } else {
                    status = "";
                    bta.setEnabled(true);
                    btb.setEnabled(true);
                    btc.setEnabled(true);
                    btd.setEnabled(true);
                    zhuangtai = 0;
                    minRates = "";
                    maxRates = "";
                    lilv = 0;
                    minDays = "";
                    maxDays = "";
                    date = 0;
                    btn_sort_all.setEnabled(true);
                    btn_sort_one.setEnabled(true);
                    btn_sort_two.setEnabled(true);
                    btn_sort_three.setEnabled(true);
                    btn_income_all.setEnabled(true);
                    btn_income_one.setEnabled(true);
                    btn_income_two.setEnabled(true);
                    btn_income_three.setEnabled(true);
                }
                break;
        }

    }

    private void showPopupWindow() {
        // The popup is rebuilt on every opening, so button states must be restored below from the
        // stored fields.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_productfragment, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bta = (Button) contentView.findViewById(R.id.bta);
        btb = (Button) contentView.findViewById(R.id.btb);
        btc = (Button) contentView.findViewById(R.id.btc);
        btd = (Button) contentView.findViewById(R.id.btd);
        bt = (Button) contentView.findViewById(R.id.bt);
        btn_sort_all = (Button) contentView.findViewById(R.id.btn_sort_all);
        btn_sort_one = (Button) contentView.findViewById(R.id.btn_sort_one);
        btn_sort_two = (Button) contentView.findViewById(R.id.btn_sort_two);
        btn_sort_three = (Button) contentView.findViewById(R.id.btn_sort_three);
        btn_income_all = (Button) contentView.findViewById(R.id.btn_income_all);
        btn_income_one = (Button) contentView.findViewById(R.id.btn_income_one);
        btn_income_two = (Button) contentView.findViewById(R.id.btn_income_two);
        btn_income_three = (Button) contentView.findViewById(R.id.btn_income_three);
        btchongzhi = (Button) contentView.findViewById(R.id.bt_chongzhi);
        tv_xiangmuzhaungtai = (TextView) contentView.findViewById(R.id.tv_xiangmuzhaungtai);
        xiangmuqixian = (TextView) contentView.findViewById(R.id.xiangmuqixian);
        // The switch restores only the group of the last pressed button. The lines after it
        // recompute every non-"all" button from status, date and lilv. For example, status "1",
        // date 2 and zhuangtai 7 disable btb and btn_sort_two, while the "all" buttons keep their
        // state from this switch alone.
        switch (zhuangtai) {
            case 1:
                bta.setEnabled(false);
                btb.setEnabled(true);
                btc.setEnabled(true);
                btd.setEnabled(true);
                break;
            case 2:
                bta.setEnabled(true);
                btb.setEnabled(false);
                btc.setEnabled(true);
                btd.setEnabled(true);
                break;
            case 3:
                bta.setEnabled(true);
                btb.setEnabled(true);
                btc.setEnabled(false);
                btd.setEnabled(true);
                break;
            case 4:
                bta.setEnabled(true);
                btb.setEnabled(true);
                btc.setEnabled(true);
                btd.setEnabled(false);
                break;
            case 5:
                btn_sort_all.setEnabled(false);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(true);
                break;
            case 6:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(false);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(true);
                break;
            case 7:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(false);
                btn_sort_three.setEnabled(true);
                break;
            case 8:
                btn_sort_all.setEnabled(true);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(false);
                break;
            case 9:
                btn_income_all.setEnabled(false);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(true);
                break;
            case 10:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(false);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(true);
                break;
            case 11:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(false);
                btn_income_three.setEnabled(true);
                break;
            case 12:
                btn_income_all.setEnabled(true);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(false);
                break;
        }
        btb.setEnabled(!status.equals("1"));
        btc.setEnabled(!status.equals("0"));
        btd.setEnabled(!status.equals("-1"));
        btn_sort_one.setEnabled(date != 1);
        btn_sort_two.setEnabled(date != 2);
        btn_sort_three.setEnabled(date != 3);
        btn_income_one.setEnabled(lilv != 1);
        btn_income_two.setEnabled(lilv != 2);
        btn_income_three.setEnabled(lilv != 3);
        // Every popup button routes to this fragment's onClick.
        bta.setOnClickListener(this);
        btb.setOnClickListener(this);
        btc.setOnClickListener(this);
        btd.setOnClickListener(this);
        bt.setOnClickListener(this);
        btn_sort_all.setOnClickListener(this);
        btn_sort_one.setOnClickListener(this);
        btn_sort_two.setOnClickListener(this);
        btn_sort_three.setOnClickListener(this);
        btn_income_all.setOnClickListener(this);
        btn_income_one.setOnClickListener(this);
        btn_income_two.setOnClickListener(this);
        btn_income_three.setOnClickListener(this);
        btchongzhi.setOnClickListener(this);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity.
        setBackgroundAlpha(0.5f);
        mPopWindow.setContentView(contentView);
        // A non-null background together with outside touchability lets a tap outside close the
        // popup, which then fires the dismiss listener.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // Anchors the popup just below rl at full width.
        mPopWindow.showAsDropDown(rl);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not of this fragment's view; it needs an
     * attached activity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onViewCreated and on each return to the foreground, reloading page 1
        // with the current filters. adapter is already set by then.
        adapter.clear();
        page = 1;
        requestProductList();
    }
}
