/*
 * Estimates simple interest over a number of days on a 365-day year, truncated to two decimals,
 * and animates that figure into a TextView. The string overload parses each input, falling back to
 * zero on bad text, then delegates to the numeric version. The animation counts up from zero over
 * 300 ms and ends on the exact value.
 */
package com.belvifen.kqjr.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 描述：收益计算器
 */

public class IncomeCalculateUtil {
    public static double calculate(double amount, double rate, int day) {
        // Rate is used as given, so 5% must be passed as 0.05: amount 10000, rate 0.05, 30 days
        // gives 15000/365 = 41.0958..., truncated to 41.09.
        double income = (rate * amount * day) / 365;
        double result = 0d;
        // If rounding throws, for example on a NaN or infinite income that BigDecimal.valueOf
        // rejects, the result stays 0.
        try {
            result = getTwoDecimal(income);
        } catch (Exception e) {

        }
        return result;
    }

    public static double getTwoDecimal(double number) {
        BigDecimal bd = BigDecimal.valueOf(number);
        // ROUND_DOWN truncates toward zero: 2.349 becomes 2.34 and -2.349 becomes -2.34.
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        // A zero input, including -0.0, returns plain 0.0.
        if (number != 0d)
            return bd.doubleValue();
        else
            return 0d;
    }


    /**
     * Each null or unparseable string counts as 0; a day count like "30.5" fails Integer.parseInt,
     * so day becomes 0 and the income is 0.
     */
    public static double calculate(String _amount, String _rate, String _day) {
        double amount = 0d;
        try {
            amount = Double.parseDouble(_amount);
        } catch (Exception e) {

        }
        double rate = 0d;
        try {
            rate = Double.parseDouble(_rate);
        } catch (Exception e) {

        }
        int day = 0;
        try {
            day = Integer.parseInt(_day);
        } catch (Exception e) {

        }
        return calculate(amount, rate, day);
    }

    public static void animation(final TextView textView_calculator_money, final double result) {
        // Sets the final text at once; the animator then overwrites it frame by frame.
        textView_calculator_money.setText(result+"");
        ValueAnimator objectAnimator = ValueAnimator
                .ofFloat(0,Float.parseFloat(result+""));
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                if (textView_calculator_money != null)
                    textView_calculator_money.setText(getTwoDecimal(value) + "");
            }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Writing the exact double at the end replaces the last frame's float-based text.
                if (textView_calculator_money != null)
                    textView_calculator_money.setText(result+"");
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

}
