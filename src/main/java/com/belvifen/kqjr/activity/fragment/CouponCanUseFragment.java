/*
 * Shows a paged list of coupons for the logged-in user, with pull-to-refresh and load-more through
 * a SpringView. When the activity's type extra is 30, tapping an item claims it. onCreateView
 * binds the views and creates the content list, and onViewCreated reads type and wires up the
 * adapter and listeners. Every reload goes through requestProductList, which posts the user id,
 * type, status "1" and page, then merges the returned items into content. The page and totalPages
 * fields carry paging state between the refresh, load-more and response callbacks, and onResume,
 * fragmentSelected and pull-to-refresh all restart from page 1.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belvifen.kqjr.adapter.CouponCanUseFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CouponListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.UserCasherHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponCanUseFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;

    @BindView(R.id.SpringView)
    SpringView SpringView;

    CouponCanUseFragmentAdapter adapter;

    /**
     * Accumulates items across pages: requestProductList appends to it and hands it to the
     * adapter, and the click handler indexes into it by adapter position.
     */
    List<CouponList.UserRedPacketVOsBean.ContentBean> content;

    private int type;

    /**
     * The 1-based page number sent with the next list request.
     */
    private int page = 1;

    /**
     * Taken from the last successful response; while it is still 0, load-more goes straight to the
     * all-loaded branch.
     */
    private int totalPages = 0;

    /**
     * Points at the fragment whose view was created most recently, because onCreateView overwrites
     * it on each call.
     */
    public static CouponCanUseFragment instance = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.couponcanuse_fragment, container, false);
        // Binding has to happen before onViewCreated, which uses spRecycler1 and SpringView at
        // once.
        ButterKnife.bind(this, view);
        instance = this;
        // The list is created only once per fragment instance, so if the view is recreated the
        // items already held are kept.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        // type must be read before initAdapter, which passes it to the adapter, and before
        // initListener, which checks it; 10 is used when the intent carries no such extra.
        type = getActivity().getIntent().getIntExtra("type", 10);
        initAdapter();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only the adapter is cleared here; content keeps its items, and the contains
                // check in requestProductList skips any that come back again.
                adapter.clear();
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3 and page 2, page becomes 3 and page 3 is requested;
                // at page 3 the test fails and the all-loaded toast is shown instead.
                if (page < totalPages) {   //page小于总共的页码时，可以加载
                    page = page + 1;
                    requestProductList();
                    SpringView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * 绑定点击事件，并进行处理
         */
        if (type == 30) {
            adapter.setOnItemClickListener(new CouponCanUseFragmentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position is used as an index into content, the list last passed to the
                    // adapter.
                    String id = content.get(position).getId()+"";
                    postRedpacketId(id);
                    // The toast is shown as soon as the claim request is sent, without waiting for
                    // its response.
                    Toast.makeText(getContext(),"领取成功,已存进钱包余额！",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 红包领取接口
     */
    private void postRedpacketId(String id) {
        UserCasherHttpInterface usercasherInterface = new UserCasherHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() == null) return;
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // After a claim the list is emptied and refilled, but page is left unchanged, so
                // the current page number is requested again.
                content.clear();//点击后先清空数据
                requestProductList();//重新拉取最新的数据

            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("userRedPacketId", id);
        HttpUtil.post(getContext(), params, usercasherInterface);
    }

    private void initAdapter() {
        /**
         * 初始化适配器
         */
        adapter = new CouponCanUseFragmentAdapter(getContext(), type);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView(View view) {
    }

    /**
     * 优惠券列表接口
     */
    public void requestProductList() {
        CouponListHttpInterface couponlistInterface = new CouponListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() == null) return;
                // Both callbacks end the SpringView's refresh or load animation, whichever is
                // running.
                SpringView.onFinishFreshAndLoad();
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(BaseResultBody baseResult, CouponList result, int id) {
                SpringView.onFinishFreshAndLoad();
                // Any exception in this block, such as a null somewhere in the result chain, is
                // caught and printed, and the remaining steps are skipped.
                try {
                    if (result.getUserRedPacketVOs().getContent().size() == 0) {
                        spRecycler1.setBackgroundResource(R.mipmap.shuju);
                    }
                    totalPages = result.getUserRedPacketVOs().getTotalPages();
                    for (int i = 0; i < result.getUserRedPacketVOs().getContent().size(); i++) {
                        // contains compares with equals, so what counts as a duplicate depends on
                        // ContentBean's equals.
                        if (!content.contains(result.getUserRedPacketVOs().getContent().get(i))) {//添加之前判断有没有
                            content.add(result.getUserRedPacketVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("type", type + "");
        params.put("status", "1");
        params.put("page", "" + page);
        HttpUtil.post((BaseActivity) getActivity(), params, couponlistInterface);
    }

    @Override
    public void fragmentSelected() {
        // Reloads from the first page, the same way pull-to-refresh does.
        adapter.clear();
        page = 1;
        requestProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1.
        adapter.clear();
        page = 1;
        requestProductList();
    }
}
