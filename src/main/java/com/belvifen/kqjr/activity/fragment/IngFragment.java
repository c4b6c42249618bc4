/*
 * Shows a product list in a SuperRecyclerView and reloads it from the server. onCreateView
 * inflates the layout and binds spRecycler2. onViewCreated then installs the refresh listener,
 * creates the adapter and sends the first request. Each request posts an empty HttpParam through
 * HttpUtil, using the host BaseActivity. A response replaces the adapter's items with the product
 * list; an error empties the list and shows a toast.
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
import com.belvifen.kqjr.adapter.ProductAdapterIng;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductIngListHttpInterface;

import okhttp3.Call;

public class IngFragment extends AbsFragment {


    @BindView(R.id.sp_recycler2)
    SuperRecyclerView spRecycler2;
    /**
     * Assigned in initAdapter. The refresh listener and both request callbacks dereference it, so
     * it must exist before any request completes.
     */
    ProductAdapterIng productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ing_fragment,container,false);
        // Binding must happen here, before onViewCreated, because initView and initAdapter use
        // spRecycler2 directly.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initAdapter. That order works because the listener reads
        // productAdapter only when a refresh fires, and by then initAdapter has assigned it.
        initView(view);
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        productAdapter = new ProductAdapterIng(getContext());
        spRecycler2.setAdapter(productAdapter);
        spRecycler2.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private void initView(View view) {
        spRecycler2.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The request is asynchronous, so the spinner stops and the adapter is notified
                // right away, before new data arrives; onResponse notifies again when it does.
                requestProductList();
                spRecycler2.setRefreshing(false);
                productAdapter.notifyDataSetChanged();
            }
        });
    }


    public void requestProductList(){
        ProductIngListHttpInterface productInterface = new ProductIngListHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() == null) return;
                // On failure the list is emptied rather than left showing earlier entries.
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductListBean result, int id) {
                // Any exception while reading the result, for example a null product list, is
                // printed, and the previous items stay in place.
                try {
                    productAdapter.setList_items(result.getProductVOs());
                    productAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
                ;
        HttpParam params = new HttpParam();
        // The cast requires the hosting activity to be a BaseActivity; with any other host it
        // throws ClassCastException.
        HttpUtil.post((BaseActivity) getActivity(), params, productInterface);
    }

}
