/*
 * Shows the questions of one FAQ section. onCreate sets the title from extra "content", then sends
 * FAQ(null, sectionId) on a worker thread. If the reply is a FAQ, its entries are added on the
 * main thread and the expandable adapter is refreshed. Any other reply leaves the list empty, and
 * nothing fetches again.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zaltetro.lib.ui.entity.KFFAQEntity;
import com.zaltetro.lib.ui.messages.FAQExpandableAdapter;
import com.zaltetro.lib.utils.KFResUtil;
import com.zaltetro.lib.xmpp.XmppTag;
import com.zaltetro.lib.xmpp.iq.FAQ;

import org.jivesoftware.smack.packet.IQ;

import java.util.ArrayList;

/**
 * 常见问题的一个分类 (extra "id" 和 "content"): 取该分类的问题, 点问题展开答案.
 */
public class KFFAQDetailActivity extends Activity implements View.OnClickListener {

	/**
	 * Shared with FAQExpandableAdapter by reference and changed only on the main thread.
	 */
	private ArrayList<KFFAQEntity> entries = new ArrayList<KFFAQEntity>();
	private FAQExpandableAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KFResUtil res = KFResUtil.getResofR(this);
		setContentView(res.getLayout("zaltetro_activity_kffaqdetail"));

		findViewById(res.getId("zaltetro_titlebar_back_btn")).setOnClickListener(this);
		((TextView) findViewById(res.getId("zaltetro_titlebar_title"))).setText(getIntent().getStringExtra("content"));
		adapter = new FAQExpandableAdapter(this, entries);
		((ExpandableListView) findViewById(res.getId("zaltetro_faq_detail_list"))).setAdapter(adapter);

		final String sectionId = getIntent().getStringExtra("id");
		final Context context = this;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A null first argument and the section id here bring back entries, while the chat
				// screen passes the group name and null and reads sections.
				final IQ result = XmppTag.getInstance(context).query(new FAQ(null, sectionId));
				if (result instanceof FAQ) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							entries.addAll(((FAQ) result).entries);
							adapter.notifyDataSetChanged();
						}
					});
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == KFResUtil.getResofR(this).getId("zaltetro_titlebar_back_btn")) {
			finish();
		}
	}
}
