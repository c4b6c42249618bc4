/*
 * Butter Knife factory whose bind returns a PersonalMessagesFragment_ViewBinding, which finds the
 * fragment's views in source and assigns them to its fields.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PersonalMessagesFragment_ViewBinder implements ViewBinder<PersonalMessagesFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalMessagesFragment target, Object source) {
    return new PersonalMessagesFragment_ViewBinding<>(target, finder, source);
  }
}
