/*
 * Stand-in for Umeng push's IUmengRegisterCallback (Umeng push SDK, not served by any registry): gets
 * the device token once the device is registered.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
