/*
 * Hands ButterKnife a ProjectDetailFragment_ViewBinding built from the target fragment, the finder
 * and the source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDetailFragment_ViewBinder implements ViewBinder<ProjectDetailFragment> {
  @Override public Unbinder bind(Finder finder, ProjectDetailFragment target, Object source) {
    return new ProjectDetailFragment_ViewBinding<>(target, finder, source);
  }
}
