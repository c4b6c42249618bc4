package com.belvifen.kqjr.config;

/**
 * 描述：线上文案的 key (SplashActivity 拉取的 CodeValue.code)
 */
public enum OnLineStringKey {
    Android_insurance,
    Android_insurance_url;

    public String getKey() {
        return name();
    }
}
