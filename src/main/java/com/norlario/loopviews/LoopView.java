/*
 * The item type that listener.OnInvateListener reports. Nothing in the app creates one or
 * registers that listener, so it carries no members.
 */
package com.norlario.loopviews;

public class LoopView {
}
