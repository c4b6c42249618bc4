package com.belvifen.kqjr.event;

/**
 * 描述：EventBus 事件, 需要退出登录
 */
public class NeedExitUserEvent {
}
