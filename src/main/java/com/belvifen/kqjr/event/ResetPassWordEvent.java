package com.belvifen.kqjr.event;

/**
 * 描述：EventBus 事件, 密码已重置
 */
public class ResetPassWordEvent {
}
