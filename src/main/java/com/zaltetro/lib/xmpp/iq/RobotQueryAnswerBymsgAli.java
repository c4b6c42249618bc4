/*
 * Holds a robot answer, made of a workgroup name and an answer text, as a Smack IQ that is also an
 * Android Parcelable. The provider fills it from attributes, and the listener broadcasts it as an
 * intent extra. Android rebuilds it on the receiving side through CREATOR and the Parcel
 * constructor.
 */
package com.zaltetro.lib.xmpp.iq;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltetro.lib.utils.KFLog;
import org.jivesoftware.smack.packet.IQ;

public class RobotQueryAnswerBymsgAli extends IQ implements Parcelable{

	// 工作组名称
	private String workgroupName;
	
	// 答案
	private String answerText;

	public RobotQueryAnswerBymsgAli()
	{
		
	}
	
	/**
	 * Reads the fields in the same order that writeToParcel writes them; swapping either side
	 * would put the answer text into the workgroup name.
	 */
	public RobotQueryAnswerBymsgAli(Parcel in)
	{
		workgroupName = in.readString();
		answerText = in.readString();
	}

	public String getAnswerText() {
		return answerText;
	}

	@Override
	public String getChildElementXML() {
		// Supplies no child element XML for this IQ.
		return null;
	}

	public String getWorkgroupname() {
		return workgroupName;
	}

	public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	public void setWorkgroupname(String workgroupname) {
		this.workgroupName = workgroupname;
	}

	public String toString() {
		// Each call also logs the message, so logging happens whenever the object is printed.
		String msg = "workgroupname:" + this.workgroupName + " " + "answertext:" + answerText;
		KFLog.d(msg);
		
		return msg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(workgroupName);
		dest.writeString(answerText);
	}
	
	public static final Parcelable.Creator<RobotQueryAnswerBymsgAli> CREATOR = new Parcelable.Creator<RobotQueryAnswerBymsgAli>()
	  {
	    public RobotQueryAnswerBymsgAli createFromParcel(Parcel in)
	    {
	      return new RobotQueryAnswerBymsgAli(in);
	    }
	    
	    public RobotQueryAnswerBymsgAli[] newArray(int size)
	    {
	      return new RobotQueryAnswerBymsgAli[size];
	    }
	  };
}
