package com.belvifen.kqjr.event;

/**
 * 描述：EventBus 事件, 用户已退出登录
 */
public class UserExitLoginEvent {
}
