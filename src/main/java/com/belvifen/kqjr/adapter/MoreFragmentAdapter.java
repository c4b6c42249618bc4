/*
 * Shows a RecyclerView of image tiles. Each tile is loaded from an item's path and opens that
 * item's redirect URL in WebActivity when tapped. The list comes in through setList_items, which
 * keeps the caller's list and ignores null, and clear() empties it. The adapter never notifies the
 * view itself.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.MoreInfoVO;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreFragmentAdapter extends RecyclerView.Adapter<MoreFragmentAdapter.ViewHolder>{
    Context context;
    List<MoreInfoVO> list_items = new ArrayList<>();

    public MoreFragmentAdapter(Context context){
        this.context = context;
    }
    public void setList_items(List<MoreInfoVO> list_items) {
        if (list_items != null)
            this.list_items = list_items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_faxian,parent,false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The path goes through ImageUrlLinkUtil.addWithUrl, is parsed into a Uri, and is handed
        // to FrescoHelper to load into the SimpleDraweeView.
        FrescoHelper.loadImage(holder.sdImage, Uri.parse(ImageUrlLinkUtil.addWithUrl(list_items.get(position).getPath())));
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // The entry is looked up at click time using the position captured when the row
                // was bound, and its redirect URL is passed under the extra key "url".
                intent.putExtra("url",list_items.get(position).getRedirectUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.sd_image) SimpleDraweeView sdImage;
        @BindView(R.id.rl) AutoLinearLayout rl;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public void clear(){list_items.clear();}
}
