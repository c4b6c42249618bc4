/*
 * Lists the logged-in user's coupons fetched with status "-1", with pull-to-refresh and paged
 * load-more through a SpringView. Views are bound in onCreateView, and type is read from the
 * activity intent in onViewCreated before the adapter and listener are set up. requestProductList
 * posts user id, type, status and page and appends unseen items to content. There is no onResume
 * override, so this list reloads only on pull-to-refresh or when fragmentSelected is called, and
 * fragmentSelected also empties content.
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
import com.belvifen.kqjr.adapter.CouponOverTimeFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CouponListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponOverTimeFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;

    @BindView(R.id.SpringView)
    SpringView SpringView;

    CouponOverTimeFragmentAdapter adapter;

    /**
     * Items gathered from every page loaded so far; the adapter is given this list.
     */
    List<CouponList.UserRedPacketVOsBean.ContentBean> content;


    private int type;

    private int page = 1;

    /**
     * Updated only by a response with at least one item, so an empty response leaves the previous
     * value.
     */
    private int totalPages = 0;

    /**
     * Set to this fragment in onCreateView, so it refers to the one whose view was created last.
     */
    public static CouponOverTimeFragment instance = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.couponovertime_fragment, container, false);
        ButterKnife.bind(this, view);
        instance = this;
        // Created only once per instance, so a recreated view keeps the items already loaded.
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
        // type must be known before initAdapter, which passes it to the adapter; 10 is used
        // without the extra.
        type = getActivity().getIntent().getIntExtra("type", 10);
        initAdapter();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Only the adapter is cleared; items already in content stay, and the contains
                // check skips them when page 1 returns.
                adapter.clear();
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 4 and page 3, page 4 is requested; at page 4 the toast
                // is shown instead.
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
    }

    private void initAdapter() {
        /**
         * 初始化适配器
         */
        adapter = new CouponOverTimeFragmentAdapter(getContext(), type);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 过期的优惠券列表接口
     */
    public void requestProductList() {
        HttpParam params = new HttpParam();
        CouponListHttpInterface couponlistInterface = new CouponListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns at once if the fragment has no context; otherwise it ends the animation,
                // empties the adapter and shows a network toast.
                if (getContext() == null) return;
                SpringView.onFinishFreshAndLoad();
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(BaseResultBody baseResult, CouponList result, int id) {
                SpringView.onFinishFreshAndLoad();
                // With no try block here, an exception from the result chain goes to the caller of
                // onResponse; an empty page only sets the background image and leaves content and
                // the adapter unchanged.
                if (result.getUserRedPacketVOs().getContent().size() == 0) {
                    spRecycler1.setBackgroundResource(R.mipmap.shuju);
                } else {
                    totalPages = result.getUserRedPacketVOs().getTotalPages();
                    for (int i = 0; i < result.getUserRedPacketVOs().getContent().size(); i++) {
                        // contains uses ContentBean's equals to decide whether an item is already
                        // present.
                        if (!content.contains(result.getUserRedPacketVOs().getContent().get(i))) {//添加之前判断有没有
                            content.add(result.getUserRedPacketVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("type", type + "");
        params.put("status", "-1");
        params.put("page", "" + page);
        HttpUtil.post((BaseActivity) getActivity(), params, couponlistInterface);
    }

    @Override
    public void fragmentSelected() {
        adapter.clear();
        page = 1;
        requestProductList();
        // content is emptied after requestProductList has been called, not before it.
        content.clear();

    }
}
