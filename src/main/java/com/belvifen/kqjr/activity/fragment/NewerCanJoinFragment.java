/*
 * Shows a list of products in a pull-to-refresh recycler view, loaded from the server with one
 * post request. After the layout is inflated and bound, onViewCreated installs the refresh
 * listener, creates the adapter and starts the first load. The first load and every later refresh
 * both go through requestProductList. Its callbacks either replace the adapter's items with the
 * response or clear them on error.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.NewerZoneProductAdapter;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterface;

import okhttp3.Call;

public class NewerCanJoinFragment extends AbsFragment {
    @BindView(R.id.sp_recyclernewerzone1)
    SuperRecyclerView spRecyclernewerzone1;
    /**
     * Created in initAdapter. The refresh listener and both request callbacks use it, so it must
     * exist before any response arrives.
     */
    NewerZoneProductAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.newerzone_canjoin_fragment,container,false);
        // Fills spRecyclernewerzone1 from the inflated view; the field stays null until this runs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener touches the adapter only when a refresh fires, so registering it before
        // initAdapter works, but initAdapter must come before requestProductList.
        initView();
        initAdapter();
        requestProductList();
    }



    private void initAdapter() {
        adapter =new NewerZoneProductAdapter(getContext());
        spRecyclernewerzone1.setAdapter(adapter);
        spRecyclernewerzone1.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    private void initView() {
        spRecyclernewerzone1.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The spinner is turned off and the list redrawn right after the request starts, not
            // in its callbacks, so new items appear later through onResponse.
            @Override
            public void onRefresh() {
                //刷新产品列表
                requestProductList();

                //刷新之后别忘了关闭刷新状态
                spRecyclernewerzone1.setRefreshing(false);

                //刷新recyclerView
                adapter.notifyDataSetChanged();
            }
        });

    }
    public void requestProductList() {
        ProductListHttpInterface productInterface=new ProductListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns when the fragment is no longer attached, because the Toast needs a
                // Context; in that case the list is left as it was.
                if (getContext() == null) return;
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductListBean result, int id) {
                // Any exception here, such as one from a null result, is printed, and the items
                // already shown stay in place.
                try {
                    adapter.setList_items(result.getProductVOs());
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("type", "1");
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtil.post((BaseActivity)getActivity(), params, productInterface);

    }
}
