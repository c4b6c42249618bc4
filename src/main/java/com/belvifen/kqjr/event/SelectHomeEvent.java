package com.belvifen.kqjr.event;

/**
 * 描述：EventBus 事件, 切换到首页
 */
public class SelectHomeEvent {
}
