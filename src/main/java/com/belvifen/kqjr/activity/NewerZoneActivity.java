/*
 * Shows the newcomer product list, fetched page by page from the server, and lets the user filter
 * it through a popup under the title bar. onCreate binds the views, wires the title bar and
 * pull-to-refresh listeners, sets up the adapter and asks for page 1. requestProductList posts the
 * current filter fields and page, and its callback merges the returned items into list_items and
 * hands that whole list to the adapter. The popup's buttons only change the shared filter fields
 * and the zhuangtai, date and lilv markers. Nothing is fetched again until the confirm button
 * resets the page to 1 and calls requestProductList.
 */
package com.belvifen.kqjr.activity;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.NewerZoneProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterfaceO;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新手专区
 */
public class NewerZoneActivity extends BaseActivity {


    /**
     * Rebuilt on every showPopupWindow call, so it always refers to the latest popup; onClick
     * dismisses it through this field.
     */
    private PopupWindow mPopWindow;
    /**
     * Filter buttons, looked up afresh from each inflated popup; in each group the selected button
     * is shown disabled and the others enabled.
     */
    private Button btn_sort_all, btn_sort_one, btn_sort_two, btn_sort_three;
    private Button btn_income_all, btn_income_one, btn_income_two, btn_income_three;
    /**
     * zhuangtai records the last button pressed in any filter group (1-4 status, 5-8 term, 9-12
     * rate, 0 none) and is read back when the popup is rebuilt; date and lilv record only the term
     * and rate choice, with 0 meaning no restriction. Reopening the popup disables the button
     * recorded in zhuangtai and those of the status, term and rate still chosen.
     */
    private int zhuangtai = 0, date = 0, lilv = 0;
    private Button bta, btb, btc, btd, bt;
    private Button btchongzhi;

    /**
     * Request filters, sent as they are; an empty string leaves that bound unset. In this class
     * type stays "1" and size stays empty.
     */
    private String type = "1", status = "", maxDays = "", minDays = "", maxRates = "", minRates = "", size = "";
    /**
     * page is the next page to request, starting at 1; totalPages comes from the last response and
     * caps load-more.
     */
    private int page = 1, totalPages = 0;

    NewerZoneProductListAdapter adapter;


    /**
     * Accumulates items over all loaded pages and is handed to the adapter whole after each
     * response.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items;


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;

    @BindView(R.id.SpringView)
    SpringView SpringView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newerzone);
        // Binding must come before any use of titlebar, spRecycler1 or SpringView below.
        ButterKnife.bind(this);
        // Created before the first request because the response callback adds to it without a null
        // check.
        if (list_items == null) {
            list_items = new ArrayList<ProductVOa.InvestmentPageVOBean.ContentBean>();
        }
        SpringView.setHeader(new DefaultHeader(this));
        SpringView.setFooter(new DefaultFooter(this));
        // The listeners only reach adapter when they fire, so registering them first is harmless;
        // the first request must follow initAdapter because its callbacks use the adapter.
        initListener();
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        adapter = new NewerZoneProductListAdapter(this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts from page 1; the adapter is emptied, and after the first
                // response its items are list_items itself.
                adapter.clear();
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3, load-more on page 1 asks for page 2, then page 3;
                // once page equals 3 the else branch re-sets the existing list and shows the
                // all-loaded toast. The footer is finished right after the request is sent, not
                // when it returns.
                if (page < totalPages) {
                    page++;
                    requestProductList();
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(list_items);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(NewerZoneActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Posts the current filter fields and page through HttpUtil; the callback receives either the
     * parsed ProductVOa or the failure.
     */
    public void requestProductList() {
        ProductListHttpInterfaceO productInterface = new ProductListHttpInterfaceO() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the refresh ends, the visible rows are emptied and a network toast is
                // shown; page keeps its value.
                SpringView.onFinishFreshAndLoad();
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(NewerZoneActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductVOa result, int id) {
                SpringView.onFinishFreshAndLoad();


                // A total of 0 pages means an empty result, shown by the shuju image as the list
                // background; any other total uses a light grey background.
                if (result.getInvestmentPageVO().getTotalPages() == 0) {
                    spRecycler1.setBackgroundResource(R.mipmap.shuju);
                } else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                try {
                    totalPages = result.getInvestmentPageVO().getTotalPages();
                    // Items are appended in server order, skipping any already in list_items by
                    // its contains check, so a page fetched twice adds no repeats.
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
        params.put("type", type);
        params.put("status", status);
        params.put("maxDays", maxDays);
        params.put("minDays", minDays);
        params.put("maxRates", maxRates);
        params.put("minRates", minRates);
        // page is sent as text, for example "2" after the first load-more.
        params.put("page", page + "");
        params.put("size", size);


        HttpUtil.post(this, params, productInterface);


    }


    private void initTablayout() {

    }
    /**
     * 显示弹出框
     */
    private void showPopupWindow() {
// 加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_productfragment, null);
// 找到布局控件
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The popup was created with match-parent width, wrap-content height and focus. Each call
        // inflates new buttons, so every button starts enabled until the switch below disables the
        // one recorded in zhuangtai and the lines after it those of the other chosen filters.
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

        // Only the single button recorded in zhuangtai is disabled; for example, zhuangtai 7
        // disables btn_sort_two and enables the rest of the term group, while the status and rate
        // buttons all stay enabled even if chosen earlier. Value 0 matches no case.
        switch (zhuangtai) {
            case 1:
                bta.setEnabled(false);
                break;
            case 2:
                btb.setEnabled(false);
                break;
            case 3:
                btc.setEnabled(false);
                break;
            case 4:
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


        // Every button routes to this activity's onClick, which dispatches by view id.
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
        mPopWindow.setContentView(contentView);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(titlebar);
// 设置PopuWindow关闭监听，关闭时恢复背景透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing sets the window alpha back to 1, fully opaque.
                setBackgroundAlpha(1f);
            }

        });
    }


    /**
     * Applies the given alpha, from 0 to 1, to the whole activity window; the changed attributes
     * must be set back on the window to take effect.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        //设置背景变暗，这里通过修改透明度来实现
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Filter buttons only update fields and button states; the list is fetched again only by
        // the bt confirm button.
        switch (v.getId()) {

            // Confirm: clears the shown rows, restarts at page 1 with the chosen filters and
            // closes the popup.
            case R.id.bt:
                adapter.clear();
                page = 1;
                requestProductList();
                mPopWindow.dismiss();
                break;
            //设置状态
            case R.id.bta:
                // The status buttons send "", "1", "0" or "-1" as status; the empty string leaves
                // status unset.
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

            //设置期限
            case R.id.btn_sort_all:
                btn_sort_all.setEnabled(false);
                btn_sort_one.setEnabled(true);
                btn_sort_two.setEnabled(true);
                btn_sort_three.setEnabled(true);
                zhuangtai = 5;
                // The term buttons set the day range: all clears both bounds, then 15-45, 45-90,
                // and 90 with no upper bound.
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

            //设置利率
            case R.id.btn_income_all:
                btn_income_all.setEnabled(false);
                btn_income_one.setEnabled(true);
                btn_income_two.setEnabled(true);
                btn_income_three.setEnabled(true);
                zhuangtai = 9;
                // The rate buttons set the rate range as decimal strings: no bounds, 0.00-0.10,
                // 0.10-0.15, and 0.15 with no upper bound.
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

                // Reset runs only if something was chosen; pressing an all button sets zhuangtai
                // to 5 or 9, so it counts as a choice. Reset clears the fields and re-enables
                // every button but neither fetches nor closes the popup, so the confirm button
                // applies it.
                if (zhuangtai == 0 && date == 0 && lilv == 0) {
                    Toast.makeText(this, "您尚未选择筛选信息", Toast.LENGTH_SHORT).show();
                } else {
                    //设置状态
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

}
