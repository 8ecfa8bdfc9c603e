/*
 * Butter Knife binding for ReportActivity. The constructor finds each annotated view by ID under a
 * root view and writes it into the activity's matching field, and unbind sets those fields back to
 * null.
 */
package com.raltaro.productstudy.ui.question;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.weight.CircularProgressView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the message names
    // the field concerned.
    target.tvSelectCorrect = Utils.findRequiredViewAsType(source, R.id.tvSelectCorrect, "field 'tvSelectCorrect'", TextView.class);
    target.tvSelectError = Utils.findRequiredViewAsType(source, R.id.tvSelectError, "field 'tvSelectError'", TextView.class);
    target.tvNotSelect = Utils.findRequiredViewAsType(source, R.id.tvNotSelect, "field 'tvNotSelect'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", CircularProgressView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws. Because target is cleared first, that check catches every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCorrect = null;
    target.tvSelectError = null;
    target.tvNotSelect = null;
    target.tvLook = null;
    target.tvContinue = null;
    target.progressView = null;
    target.tvComment = null;
  }
}
