/*
 * Shows FAQ section entries as rows of question text, and tapping a row opens the FAQ detail
 * screen with that entry's id and content. Rows are recycled through a holder stored in the view
 * tag, so each inflated row is searched for its TextView only once. Every bind resets the text and
 * replaces the click listeners for the current position.
 */
package com.zaltetro.lib.ui.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltetro.lib.ui.activity.KFFAQDetailActivity;
import com.zaltetro.lib.ui.entity.KFFAQSectionEntity;
import com.zaltetro.lib.utils.KFLog;
import com.zaltetro.lib.utils.KFResUtil;

import java.util.List;

public class FAQSectionAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Held by reference, not copied, and read live by getCount and getView, so changes to the list
	 * need notifyDataSetChanged.
	 */
	private List<KFFAQSectionEntity> sections;

	
	public FAQSectionAdapter(Context context, List<KFFAQSectionEntity> sections)
    {
    	this.context = context;
    	this.sections = sections;
    	inflater = LayoutInflater.from(context);
    }

	@Override
	public int getCount() {
		 return sections.size();
	}

	@Override
	public Object getItem(int position) {
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an entry when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
	    ViewHolder2 holder; 
	    if (convertView==null)
	    {
	    	convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_faq_sectionitem"), null);
	    	 
	    	holder = new ViewHolder2(); 
	    	holder.questionText = (TextView)convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_faq_question"));
	    	convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder2)convertView.getTag();
		}
	    
	    // Final so the anonymous listener can capture it. Listeners are replaced on every bind, so
	    // a recycled row opens the entry it currently shows.
	    final KFFAQSectionEntity entry = sections.get(position);
		
	    holder.questionText.setTextColor(Color.BLACK);	    
	    holder.questionText.setText(entry.getContent());

	    convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, KFFAQDetailActivity.class);
				intent.putExtra("id",entry.getId());
				intent.putExtra("content",entry.getContent());
				context.startActivity(intent);
			}
		});
	    
	    convertView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				KFLog.d("setOnCreateContextMenuListener");
			}
		});
	    
	    return convertView;
	}
	
	static class ViewHolder2
	{ 
		public TextView questionText; 
	}
}
