package com.belvifen.kqjr.event;

/**
 * 描述：EventBus 事件, 登录成功
 */
public class UserLoginedEvent {
}
