/*
 * Binds FoundAssureFragment by reusing the parent binding, which assigns and later clears the
 * inherited webView field.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.internal.Finder;

public class FoundAssureFragment_ViewBinding<T extends FoundAssureFragment> extends ProjectDetailFragment_ViewBinding<T> {
  public FoundAssureFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
