/*
 * Keeps a static registry of running CountDownTimer instances keyed by a caller-supplied tag, so a
 * later Count can reattach to a running countdown by tag. start refuses a tag that is already
 * running. registerController swaps in a new Count for an existing timer. onFinish or cancel
 * removes the entry, so the tag can start again.
 */
package com.belvifen.kqjr.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * 倒计时管理
 */
public class TimeCountUtil {
    private TimeCountUtil() {
    }

    /**
     * Maps each tag to its running timer, and is shared by every caller of this class.
     */
    static Map<String, CountDown> countDowns = new HashMap<String, CountDown>();

    /**
     * 开始倒计时
     * @param count 倒计时控制器
     * @param millisInFuture 总时间
     * @param countDownInterval 间隔时间
     * @return 是否启动成功
     */
    public static boolean start(Count count,long millisInFuture, long countDownInterval) {
        boolean result=false;
        // Only one timer per tag. A second start while one runs returns false and leaves the old
        // timer and its Count in place.
        if(countDowns.get(count.getTag()) == null) {
            countDowns.put(count.getTag(), new CountDown(count,millisInFuture,countDownInterval));
            countDowns.get(count.getTag()).start();
            result=true;
        }
        return result;
    }

    public static void registerController(Count count){
        // With no running timer for the tag, this does nothing.
        if(get(count.getTag())!=null) {
            get(count.getTag()).setCount(count);
        }
    }

    public static CountDown get(String tag){
        return countDowns.get(tag);
    }

    public static void cancel(String tag) {
        // Exceptions are swallowed, so cancelling an unknown tag, where get returns null, is a
        // no-op.
        try {
            get(tag).cancel();
            countDowns.remove(tag);
        } catch (Exception e) {

        }
    }

    public static class CountDown extends CountDownTimer {
        Count count;

        public CountDown(Count count,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.count=count;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(count!=null){
                count.onTick(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            // Removal comes before the callback, so finish() may start the same tag again.
            countDowns.remove(count.getTag());
            if(count!=null){
                count.finish();
            }
        }

        public void setCount(Count count){
            this.count=count;
        }
    }

    /** 时间控制器**/
     public interface Count{
        String getTag();

         void onTick(long millisUntilFinished);
         void finish();
    }
}
