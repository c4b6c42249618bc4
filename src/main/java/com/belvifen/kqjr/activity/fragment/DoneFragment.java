/*
 * Shows the list of finished products in a pull-to-refresh SuperRecyclerView. After the view is
 * bound, onViewCreated attaches a refresh listener, creates the adapter and fires the first
 * request. Every request, whether from startup or from a pull, posts empty parameters through
 * HttpUtil. The callback either replaces the adapter's items or, on error, empties the list and
 * shows a network toast.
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
import com.belvifen.kqjr.adapter.ProductDoneAdapter;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductDoneListHttpInterface;

import okhttp3.Call;

public class DoneFragment extends AbsFragment {

    @BindView(R.id.sp_recycler3)
    SuperRecyclerView spRecycler3;
    ProductDoneAdapter productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.done_fragment,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters here. The refresh listener needs no adapter, but requestProductList's
        // callbacks use productAdapter, so initAdapter must run before the first request.
        initView(view);
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        productAdapter = new ProductDoneAdapter(getContext());
        spRecycler3.setAdapter(productAdapter);
        spRecycler3.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView(View view) {
        // A pull starts a new request and stops the spinner straight away instead of waiting for
        // the callback. The adapter is then notified with whatever items it holds at that moment.
        spRecycler3.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProductList();
                spRecycler3.setRefreshing(false);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    public void requestProductList(){

        ProductDoneListHttpInterface productInterface=new ProductDoneListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // On a failed request the list is cleared instead of keeping stale rows, so an
                // error always leaves an empty list behind.
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(),"网络状态不好，请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse( BaseResultBody baseResult,ProductListBean result, int id) {

                // If the result is null, or setList_items throws, the exception is caught and
                // printed. The adapter then keeps its previous items.
                try {
                    productAdapter.setList_items(result.getProductVOs());
                    productAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        };
        HttpParam params = new HttpParam();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtil.post((BaseActivity) getActivity(),params, productInterface);

    }

}
