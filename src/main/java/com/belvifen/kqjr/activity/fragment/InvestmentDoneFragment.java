/*
 * Lists the logged-in user's order records in a RecyclerView inside a SpringView, with
 * pull-to-refresh and load-more. Each request posts the user id, the status string "7,8,9" and the
 * current page. Responses merge new records into the shared content list, skipping any already
 * present, and hand the whole list to the adapter. page and totalPages drive paging: refresh and
 * fragmentSelected reset page to 1, and load-more advances it only while it is below the total
 * from the last response. MainActivity calls fragmentSelected through FragmentSelectedListener.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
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
import com.belvifen.kqjr.adapter.InvestmentDoneFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InvestmentDoneFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView SpringView;

    InvestmentDoneFragmentAdapter adapter;
    /**
     * One-based page number, sent with every request.
     */
    private int page = 1;
    /**
     * Accumulates records across pages. It is created once per fragment instance and survives view
     * recreation, so earlier records remain until cleared.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;
    /**
     * Stays zero until the first response, so a load-more before any response takes the "all
     * loaded" branch.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.investmentdone_fragment,container,false);
        ButterKnife.bind(this,view);
        // The null check keeps the existing list when onCreateView runs again on the same
        // instance.
        if (content==null){
            content=new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpringView.setHeader(new DefaultHeader(getContext()));
        SpringView.setFooter(new DefaultFooter(getContext()));
        initAdapter();
        requestProductList();
        initListener();
    }

    private void initListener() {
        SpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the adapter clears content, the list it was given by the first
                // response, and the response sets the adapter back to the whole of content.
                adapter.clear();
                page=1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3, load-more on pages 1 and 2 requests pages 2 and 3.
                // On page 3 it reshows content and shows a toast instead of requesting.
                if (page<totalPages){
                    page++;
                    requestProductList();
                    // The spring is finished right after the asynchronous request is sent, so the
                    // footer closes before the new page arrives.
                    SpringView.onFinishFreshAndLoad();
                }else {
                    adapter.setList_items(content);
                    SpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void initAdapter() {
        adapter = new InvestmentDoneFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void requestProductList(){
        OrderRecordListHttpInterface orderrecordInterface = new OrderRecordListHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() == null) return;
                SpringView.onFinishFreshAndLoad();
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                SpringView.onFinishFreshAndLoad();
                try {
                    // A total of zero pages shows the shuju image as the background; any other
                    // total shows a flat color.
                    if (result.getOrderFormVOs().getTotalPages()==0){
                        spRecycler1.setBackgroundResource(R.mipmap.shuju);
                    }else {
                        spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    }
                    totalPages=result.getOrderFormVOs().getTotalPages();
                    // contains compares with equals, so ContentBean's own equality decides which
                    // records count as duplicates.
                    for (int i=0;i<result.getOrderFormVOs().getContent().size();i++){
                        if(!content.contains(result.getOrderFormVOs().getContent().get(i))){
                            content.add(result.getOrderFormVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        HttpParam params=new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // The three status codes are sent together as one comma-separated string.
        params.put("status", "7,8,9");
        // The page number is sent as a string built by concatenation.
        params.put("page",""+page);
        HttpUtil.post((BaseActivity) getActivity(), params, orderrecordInterface);
    }

    @Override
    public void fragmentSelected() {
        // Adapter clear, page reset and the request come before content.clear(). If the callback
        // arrives after this method returns, content is already empty when page 1 is merged.
        adapter.clear();
        page=1;
        requestProductList();
        content.clear();
    }
}
