/*
 * Binds a list of chat entities to chat rows, choosing an outgoing or incoming layout from each
 * entity's send flag. It then fills the row as a remote image, a local image thumbnail, a voice
 * clip, a robot menu with clickable options, or plain text with emoji and links. getView recycles
 * rows through a ViewHolder kept in the view tag and resets its views before filling them, because
 * a recycled row still shows its previous message. One shared MediaPlayer and one VoiceAnimator
 * field track the clip being played, so one voice row animates at a time. Click handlers cast the
 * context to KFChatActivity to resend, hide its panels and drive robot options, so the adapter
 * must be built with that activity as its context.
 */
package com.zaltetro.lib.ui.messages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltetro.imageloader.ImageLoader;
import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.ui.entity.KFChatEntity;
import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFExpressionUtil;
import com.zaltetro.lib.utils.KFFileUtils;
import com.zaltetro.lib.utils.KFImageUtils;
import com.zaltetro.lib.utils.KFLog;
import com.zaltetro.lib.utils.KFResUtil;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.lib.utils.KFUtils;
import com.zaltetro.lib.xmpp.XmppTag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends BaseAdapter implements OnErrorListener {

	private Context context;
	private String workgroupName;
	/**
	 * Read on every getCount, getItem and getView call, so the view only reflects changes to this
	 * list after the adapter is notified.
	 */
	private List<KFChatEntity> messages;
	private LayoutInflater inflater;
	/**
	 * Used for incoming rows; when null, the avatar falls back to a per-agent avatar from the
	 * settings manager or to a default drawable.
	 */
	private String agentAvatarUrl = null;
	private String myAvatarUrl = null; //自己的头像
	//播放录音
	private MediaPlayer player;
	/**
	 * Supplies per-agent avatar URLs and nicknames, keyed by the entity's agent name.
	 */
	private KFSettingsManager settingsManager;

    public MessageAdapter(Context context, String workgroupName, ArrayList<KFChatEntity> messages, String agentAvatarUrl, String myAvatarUrl) {
    	this.context = context;
    	this.workgroupName = workgroupName;
        this.messages = messages;
        this.agentAvatarUrl = agentAvatarUrl;
        this.myAvatarUrl = myAvatarUrl;
        this.inflater = LayoutInflater.from(context);
		// One player is created up front and reused for every clip; playVoice resets it before
		// each new data source.
		player = new MediaPlayer();
		player.setOnErrorListener(this);
		settingsManager = KFSettingsManager.getSettingsManager(context);
    }
    
    /**
     * The one voice row currently animating, or null when none is. Voice clicks set it, and a
     * second click on the same row or the end of playback clears it.
     */
    private VoiceAnimator voiceAnimator;

    /**
     * Cycles the speaker icon of a voice row through three frames, once a second, by re-posting
     * itself on the row's view until stop removes the pending callback.
     */
    private final class VoiceAnimator implements Runnable{
        private TextView textView;
        private Boolean isOutgoing;
        private int frame;
        
        VoiceAnimator(TextView textView, Boolean isOutgoing, int frame){
        this.textView   = textView;
        this.isOutgoing = isOutgoing;
        this.frame      = frame;
        }
        
        public TextView getTextView(){
        	return textView;
        }
        
        /**
         * Removing the pending callback first keeps run from overwriting the static icon restored
         * next; incoming rows carry the icon on the left, outgoing rows on the right.
         */
        public void stop(){
        	
        	textView.removeCallbacks(this);
        	if(!isOutgoing){
        		textView.setCompoundDrawablesWithIntrinsicBounds(KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing"), 0, 0, 0);
        	}else{
        		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing"), 0);
        	}
        }
        
        @Override
        public void run() {
        	// frame++ % 3 + 1 cycles the drawable suffix; starting from frame 1, the frames shown
        	// are f2, f3, f1, f2 and so on.
        	if(!isOutgoing){
        		textView.setCompoundDrawablesWithIntrinsicBounds(KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing_f" + (frame++ % 3 + 1)), 0, 0, 0);       		
        		
        	}else{
        		textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing_f" + (frame++ % 3 + 1)), 0);
        	}
        	// Re-posting keeps the animation going one frame per second until stop removes this
        	// runnable.
        	textView.postDelayed(this, 1000);
        }
     }
    
    /**
     * Plays an audio file path asynchronously on the shared player, creating a new player if the
     * field was cleared.
     */
    private void playVoice(final String fileName) {
		try {
			if (player == null){
				player = new MediaPlayer();
				player.setOnErrorListener(this);
			}
			
			// Stopping and then resetting returns the player to the idle state, which
			// setDataSource requires whether the last clip was playing, finished or failed.
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.setDataSource(fileName);
			// The completion listener is attached only once preparation succeeds; on completion it
			// restores the animating row's static icon and clears the field, so the next click
			// starts a fresh animation.
			player.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							if (voiceAnimator != null){
								voiceAnimator.stop();
								voiceAnimator = null;
							}
						}
					});
					
				}
			});
			// prepareAsync returns at once and playback starts in onPrepared, so sound can lag
			// slightly behind the click.
			player.prepareAsync();
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position, not the message, when the list
        // changes.
        return position;
    }

    /**
     * Two view types keep recycling within one layout: getItemViewType gives 1 for an outgoing row
     * (issend == 1) and 0 for an incoming one, so a convertView handed to getView always matches
     * the layout that outgoing would inflate.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
    	KFChatEntity chatEntity = messages.get(position);
    	boolean isSelf = (chatEntity.getIssend() == 1);

        return isSelf ? 1 : 0;
    }

	/**
	 * Binds one row: gets or builds the holder, sets the timestamp, listeners, avatar, agent name
	 * and send status, then fills the content by its type.
	 */
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        final KFChatEntity entity = messages.get(position);
        // The previous message is needed only to decide whether this row shows a timestamp.
        KFChatEntity previousEntity = null;
        if (position > 0) {
            previousEntity = messages.get(position - 1);
        }
        final boolean outgoing = (entity.getIssend() == 1);

        // Inflation happens only for a new row; the ViewHolder caches its child views so later
        // binds skip findViewById.
        if (convertView == null) {
            if (outgoing) {
                convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_message_toitem"), null);
            } else {
                convertView = inflater.inflate(KFResUtil.getResofR(context).getLayout("zaltetro_message_fromitem"), null);
            }

            holder = new ViewHolder();

            // avatar
            holder.avatarView = (ImageView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_header"));
            // timestamp
            holder.timestampView = (TextView) convertView
                    .findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_timestamp_textview"));

            // message content
            holder.contentView = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content"));
            // Caps bubble text width at the screen width minus 150 pixels, for example 930 on a
            // screen 1080 pixels wide.
            holder.contentView.setMaxWidth(KFUtils.getScreenWidth(context) - 150);
            
            holder.imageView = (ImageView) (convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content_image")));
            
            holder.voiceView = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_content_voice"));
            holder.voiceLengthView = (TextView) convertView.findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_voice_length"));
            
            holder.isSelf = outgoing;

            // 自己发送的消息
            if (outgoing) {
                // progress bar
                holder.sendProgress = (ProgressBar) convertView
                        .findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_send_progress"));

                // error
                holder.sendError = (ImageView) convertView.findViewById(KFResUtil.getResofR(context)
                        .getId("zaltetro_message_item_send_error"));
                // Attached once per inflated row; it asks for confirmation and then resends
                // through KFChatActivity.sendMessage with the message's content, id, session and
                // type, taking the entity from the view tag set when the row shows status 3.
                holder.sendError.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	final KFChatEntity entity = (KFChatEntity) v.getTag(); // 行会被复用, 取这一行现在显示的消息
                    	new AlertDialog.Builder(context)
        				.setMessage(KFResUtil.getResofR(context).getString("zaltetro_robot_route_human_service"))
        				.setPositiveButton(KFResUtil.getResofR(context).getString("zaltetro_ok"), new DialogInterface.OnClickListener() {
        					public void onClick(DialogInterface dialog, int whichButton) {
        						
        						((KFChatActivity)context).sendMessage(entity.getContent(), entity.getMsgid(), entity.getSessionid(), entity.getType());
        					}
        				}).setNegativeButton(KFResUtil.getResofR(context).getString("zaltetro_cancel"), null).create().show(); 
                    }
                });
            } else {
                // Only incoming layouts have an agent name view, so it stays null in outgoing
                // holders and is touched only when outgoing is false.
                holder.agentNameView = (TextView) convertView
                        .findViewById(KFResUtil.getResofR(context).getId("zaltetro_message_item_agentnickname"));
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 显示时间
        if (previousEntity != null) {
        	// Later rows show their time only when KFUtils.showTime returns true for this and the
        	// previous timestamp; the first row, having no previous message, always shows it.
        	if (KFUtils.showTime(entity.getTimestamp(), previousEntity.getTimestamp())){
        		holder.timestampView.setVisibility(View.VISIBLE);
        		holder.timestampView.setText(KFUtils.friendlyTime(entity.getTimestamp(), context));
        	}else{
        		holder.timestampView.setVisibility(View.GONE);
        	}
		}else{
			holder.timestampView.setVisibility(View.VISIBLE);
		    holder.timestampView.setText(KFUtils.friendlyTime(entity.getTimestamp(), context));
		}
        
        // These listeners are created anew on every bind so that they close over this position's
        // entity, not the one the recycled row showed before.
        holder.contentView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 显示大图
            	if (entity.getContent().endsWith(".jpg") ||  
                        entity.getContent().endsWith(".jpeg") ||  
                        entity.getContent().endsWith(".png") ||  
                        entity.getContent().endsWith(".bmp") ||  
                        entity.getContent().endsWith(".gif")){
            		
            		// Only local paths with an image extension that exist on disk open full size;
            		// anything else just falls through to the panel hiding.
            		File imageFile = new File(entity.getContent());
                    if (imageFile.exists()) {
                    	KFFileUtils.viewLargeImage(imageFile, context);
                    }
            	}
				
				// Each tap handler ends the same way, hiding the soft keyboard and the activity's
				// expression and more panels.
				KFUtils.showSysSoftKeybord(context, false);
				((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
				((KFChatActivity)context).morePanel.setVisibility(View.GONE);
			}
		});
        
        holder.imageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				File imageFile = new File(entity.getContent());
				
				// For remote image markup, the file is looked up through ImageLoader from the
				// extracted URL instead of treating the markup as a path.
				if (entity.getContent().startsWith("<img")){
					// Drops the first 10 and last 2 characters, so content such as <img
					// src="a.png"> yields a.png; shorter content than 12 characters would throw
					// here.
					String imgsrc = entity.getContent().substring(
	                        10, entity.getContent().length()-2).trim();
					ImageLoader imageLoader = ImageLoader.getInstance(context);
					imageFile = imageLoader.getImageFile(imgsrc);
				}
				
                if (imageFile.exists()) {
                	KFFileUtils.viewLargeImage(imageFile, context);
                }else{
        			KFLog.d("imageFile not exist");
        		}
                
				
				KFUtils.showSysSoftKeybord(context, false);
				((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
				((KFChatActivity)context).morePanel.setVisibility(View.GONE);
			}
		});
           
        holder.voiceView.setOnClickListener(new OnClickListener() {
			
        	@Override
			public void onClick(final View v) {
            	// Only .amr and .wav contents play; other contents go straight to the panel
            	// hiding.
            	if (entity.getContent().endsWith(".amr") ||  
                        entity.getContent().endsWith(".wav") ){
            			
            		// With nothing animating, a new animation starts after 500 ms. A second click
            		// on the same view stops animation and player and returns without replaying. A
            		// click on another voice row stops the old animation before starting one here.
            		if (voiceAnimator==null){
            			
            			voiceAnimator = new VoiceAnimator((TextView)v,outgoing,1);
            			v.postDelayed(voiceAnimator,500);
            		}else{
            			if (voiceAnimator.getTextView().equals(v)){
            				//同样的View点击两次，则停止播放
            				voiceAnimator.stop();
                			player.stop();
                			voiceAnimator = null;
                			
            				return;
            			}
            			voiceAnimator.stop();
            			voiceAnimator = new VoiceAnimator((TextView)v,outgoing,1);
            			v.postDelayed(voiceAnimator,500);
            		}
            		// playVoice stops any clip still playing, so switching rows never plays two
            		// clips at once.
            		playVoice(entity.getContent());
        	           
                }
				
				KFUtils.showSysSoftKeybord(context, false);
				((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
				((KFChatActivity)context).morePanel.setVisibility(View.GONE);
			}
		});
        
        
        // Returning false leaves long clicks unconsumed.
        holder.contentView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});
        
        holder.voiceView.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});
        
        holder.avatarView.setOnClickListener(new OnClickListener() {
        	
			@Override
			public void onClick(View v) {
			}
		});
        
        
        // The configured avatar URL for the row's side is loaded only when it is non-blank.
        if (!outgoing){
        	if (agentAvatarUrl != null && agentAvatarUrl.trim().length() > 0){
        		ImageLoader imageLoader = ImageLoader.getInstance(context);
        		// 加载客服头像
        		imageLoader.displayImage(agentAvatarUrl, holder.avatarView, false);   		
        		
        	}
        }else{
        	
        	if (myAvatarUrl != null && myAvatarUrl.trim().length() > 0){
        		ImageLoader imageLoader = ImageLoader.getInstance(context);
        		// 加载访客自己头像
        		imageLoader.displayImage(myAvatarUrl, holder.avatarView, false);			
        	}
        	
        }
        

        // 如果不是自己发送的消息，显示客服头像
        if (!outgoing) {
        	// When no agent avatar URL was passed in, a human agent's row loads that agent's
        	// stored avatar, and the robot's row shows a default drawable.
        	if (!entity.getAgentname().equals(KFConstants.ZALTETRO_ROBOT_NAME) && agentAvatarUrl == null){
            	ImageLoader imageLoader = ImageLoader.getInstance(context);
            	String avatarUrl = settingsManager.getAgentavatar(entity.getAgentname());
            	imageLoader.displayImage(avatarUrl, holder.avatarView, false);
            	
            }else if (agentAvatarUrl == null){
        		holder.avatarView.setImageResource(KFResUtil.getResofR(context).getDrawable("zaltetro_ic_sex_female"));
        	}
        }

        // message content
        holder.contentView.setText("");
        // This and the following resets clear text, icons, placeholder and visibility left over
        // from the message the recycled row showed before.
        holder.contentView.setCompoundDrawablesWithIntrinsicBounds(0 ,0, 0, 0);
        
        // Placeholder shown until ImageLoader fills the view for remote image content.
        holder.imageView.setImageResource(KFResUtil.getResofR(context).getDrawable("zaltetro_favoritespic_pic"));

        holder.voiceLengthView.setText("");

        if (!outgoing) {
            holder.agentNameView.setText("");
            holder.agentNameView.setText(settingsManager.getAgentnickname(entity.getAgentname()));
        }

        holder.contentView.setVisibility(View.VISIBLE);
        
        // 判断消息发送状态
        if (outgoing && entity.getSendstatus() == 1) { // 正在发送
            holder.sendProgress.setVisibility(View.VISIBLE);
            holder.sendError.setVisibility(View.GONE);
        } else if (outgoing && entity.getSendstatus() == 2) { // 发送成功
            holder.sendProgress.setVisibility(View.GONE);
            holder.sendError.setVisibility(View.GONE);
        } else if (outgoing && entity.getSendstatus() == 3) { // 发送失败
            holder.sendProgress.setVisibility(View.GONE);
            // The tag lets the error icon's listener, attached only at inflation, resend this
            // row's current message.
            holder.sendError.setTag(entity);
            holder.sendError.setVisibility(View.VISIBLE);
        }
        
        holder.imageView.setVisibility(View.GONE);
        holder.voiceView.setVisibility(View.GONE);
        holder.voiceLengthView.setVisibility(View.GONE);
        
        // Branch order matters: remote image markup first, then local image paths by extension,
        // then voice files, and any other content is treated as text.
        if (entity.getContent().startsWith("<img")) {
        	
        	holder.contentView.setVisibility(View.GONE);
        	holder.imageView.setVisibility(View.VISIBLE);
        	
        	String imgsrc = entity.getContent().substring(
                    10, entity.getContent().length()-2).trim();
        	ImageLoader imageLoader = ImageLoader.getInstance(context);
    		imageLoader.displayImage(imgsrc, holder.imageView,false);
    		
                      
        }else if (entity.getContent().endsWith(".jpg") ||  
                entity.getContent().endsWith(".jpeg") ||  
                entity.getContent().endsWith(".png") ||  
                entity.getContent().endsWith(".bmp") ||  
                entity.getContent().endsWith(".gif") ){
        	
	            // The thumbnail is embedded as an ImageSpan over a single space, so the span
	            // covers range 0 to 1 of that one-character string.
	            Bitmap bm = KFImageUtils.loadImgThumbnail(entity.getContent(), context);
	            ImageSpan span = new ImageSpan(context, bm);
	            SpannableString spannableString = new SpannableString(" ");
	            spannableString.setSpan(span, spannableString.length()-1,
	            		spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	            
	            holder.contentView.setText(spannableString);
	            holder.contentView.setMovementMethod(LinkMovementMethod
	                    .getInstance());
	                
        }else if (entity.getContent().endsWith(".amr") ||  
                entity.getContent().endsWith(".wav") ){
        	
            // Voice rows hide the text bubble and, for outgoing rows, the progress bar, whatever
            // the send status.
            holder.contentView.setVisibility(View.GONE);
            if (outgoing){
            	holder.sendProgress.setVisibility(View.GONE);
            }
            
            holder.voiceView.setVisibility(View.VISIBLE);

            holder.voiceLengthView.setVisibility(View.VISIBLE);
            
            if (!outgoing){
            	holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(KFResUtil.getResofR(context).getDrawable("zaltetro_chatfrom_voice_playing"), 0, 0, 0);
	            if (entity.getVoicelength() != null){
	            	// Width grows 40 pixels per unit of voice length and is capped at 300: a
	            	// length of 3 gives 120, a length of 8 gives 320, clipped to 300. The length
	            	// string must parse as an integer or parseInt throws.
	            	Integer length = Integer.parseInt(entity.getVoicelength()) * 40;
	            	length = (length > 300?300:length);
	            	holder.voiceView.setWidth(length);
	                
	                holder.voiceLengthView.setText(entity.getVoicelength() + "\"");
	            }
            }else{
            	holder.voiceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, KFResUtil.getResofR(context).getDrawable("zaltetro_chatto_voice_playing"), 0);
	            if (entity.getVoicelength() != null){
	            	Integer length = Integer.parseInt(entity.getVoicelength()) * 40;
	            	length = (length > 300?300:length);
	            	holder.voiceView.setWidth(length);
	                
	                holder.voiceLengthView.setText(entity.getVoicelength() + "\"");
	            }
            }
            
                
        } else {
        	
        	  // Robot answers carry the 14-character prefix robot_message:, stripped on the next
        	  // line.
        	  if (entity.getContent().startsWith("robot_message:")){
        		  String text = entity.getContent().substring(14);
        		  
        		  // Matches a number, a colon, then a run of letters, digits, punctuation, spaces
        		  // and CJK characters; each match becomes a clickable option whose action is that
        		  // number.
        		  String linkcancelReqest = "[0-9]+:[0-9A-Za-z:/[-]_#[?][(),\"\"][“”（），、。？][ ][=][.][&][\\u4e00-\\u9fa5]]*";
            	  
        		  // 绑定关键字  
        		  int end = 0;
        		  Matcher matcher;
        		  Pattern pattern = Pattern.compile(linkcancelReqest);
        		  matcher = pattern.matcher(text);
        		  Boolean containlinks = false;
        		  
        		  // Text between matches is appended as plain text and each match as a LinkSpan;
        		  // for example, Choose 01:robot appends Choose and then a link with action 01 and
        		  // label robot.
        		  while (matcher.find()) {  
        			  containlinks = true;
        			  holder.contentView.append(text.substring(end, matcher.start()));  
        			  
        			  String linkmessage = text.substring(matcher.start(), matcher.end());
        			  
        			  // The action is everything before the first colon and the label everything
        			  // after it, so later colons stay in the label.
        			  String action = linkmessage.split(":")[0];
        			  
        			  String txt = linkmessage.substring(action.length() + 1);
        			  
                      LinkSpan span = new LinkSpan(action, txt);  
                      SpannableString spStr = new SpannableString(txt);  
                      //设置被点击文字的颜色
                      spStr.setSpan(span, 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  
                      holder.contentView.append(spStr);
                      
                      end = matcher.end();  
                  }
        		  
                  // With no match nothing was appended, so the whole text is set at once.
                  if (!containlinks){
                	  holder.contentView.setText(text);
                  }
                  // LinkMovementMethod is what routes taps on the text to the LinkSpan click
                  // handlers.
                  holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());  
                  
        	  }else{
        		  

	            String txt  = entity.getContent();
	            
	            // KFExpressionUtil rewrites the text and then builds a SpannableString from
	            // matches of EXPRESSION_REGEX; if that throws, the bubble keeps the empty text set
	            // during the reset.
	            txt = KFExpressionUtil.CNtoFace(context, txt);
	
	            try {
	            	SpannableString spannableString = KFExpressionUtil
	                        .getExpressionString(context, txt, KFConstants.EXPRESSION_REGEX);
	                holder.contentView.setText(spannableString);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            
	            // The auto link mask only affects text set after the call, so the email and phone
	            // mask set at the end takes effect the next time this recycled view gets text.
	            holder.contentView.setAutoLinkMask(0);
	            
	            String linkcancelReqest = "[http|https]+[://]+[0-9A-Za-z:/[-]_#[?][=][.][&]]*";
                
	            Pattern pattern = Pattern.compile(linkcancelReqest);  
	            
	            // Linkify prefixes each matched address with this string unless it already starts
	            // with it, so a tap opens the app's URL scheme with the web address placed after
	            // zaltetro_uid=.
	            String scheme = String.format("%s/?%s=", KFUtils.getUrlScheme(context), "zaltetro_uid");  
                
	            Linkify.addLinks(holder.contentView, pattern, scheme, null, new Linkify.TransformFilter() {  
	                  
	                @Override  
	                public String transformUrl(Matcher match, String url) {  
	                    // Passes the whole match through unchanged.
	                    return match.group(0);  
	                }  
	            });  
	            
	            holder.contentView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        	  }       	
        }
        
        
        // 点击列表
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            	KFUtils.showSysSoftKeybord(context, false);
				((KFChatActivity)context).expressionPanel.setVisibility(View.GONE);
				((KFChatActivity)context).morePanel.setVisibility(View.GONE);
            }
        });

        return convertView;
    }
    
    /**
     * A clickable robot option whose action code decides what a tap does and whose text is the
     * label shown.
     */
    private class LinkSpan extends ClickableSpan {  
    	  
        String action, text;  
  
        public LinkSpan(String action, String text) {  
            this.action = action;  
            this.text = text;  
        }  
  
        @Override  
        public void onClick(View widget) {  
            
            // Codes 01, 02 and 03 switch to the robot, ask for a human agent and open the
            // leave-message screen; any other code goes to robotQueryAnswer for the workgroup, and
            // its label is appended to the chat.
            if(action.equals("01")){
        		KFAPIs.robotJoinChat(workgroupName, context);
        		
        		// KFResUtil's getString yields a resource id here, which context.getString turns
        		// into text.
        		String robot_service = context.getString(KFResUtil.getResofR(context).getString("zaltetro_robot_get_default"));
        		((KFChatActivity)context).appendMessage(robot_service, true);
        	}else if(action.equals("02")){
        		KFAPIs.joinChatSession(workgroupName, XmppTag.getInstance(context).getNickname(), context);
        		
        		String routing_human_service = context.getString(KFResUtil.getResofR(context).getString("zaltetro_robot_is_routing_human_service"));
        		((KFChatActivity)context).appendMessage(routing_human_service, true);
        	}else if(action.equals("03")){
        		((KFChatActivity)context).goLeaveMessage();
        	}else{
        		KFAPIs.robotQueryAnswer(workgroupName, action, context);
        		
        		((KFChatActivity)context).appendMessage(text, true);
        	}
              
        }  
  
        //设置被点击文字的颜色
        @Override  
        public void updateDrawState(TextPaint ds) {  
            // Draws options in the theme's link color with an underline, like ordinary links.
            ds.setColor(ds.linkColor);  
            ds.setUnderlineText(true);  
        }  
          
    } 
    
    /**
     * Caches one inflated row's child views; sendProgress and sendError are set only for outgoing
     * rows and agentNameView only for incoming ones.
     */
    static class ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public TextView contentView;
        public TextView agentNameView;
        public ProgressBar sendProgress;
        public ImageView sendError;
        public boolean isSelf = true;
        public TextView voiceView;
        public TextView voiceLengthView;
        public ImageView imageView;
    }

	/**
	 * Logs the error codes and resets the shared player to idle so the next playVoice can set a
	 * new source.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		KFLog.d("mediaplayer error what:" + what + " extra:" + extra); 
		
		player.reset();
		
		return false;
	}

}
