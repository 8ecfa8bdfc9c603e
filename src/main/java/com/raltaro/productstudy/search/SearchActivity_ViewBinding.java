/*
 * ButterKnife binder for SearchActivity. The constructors look up the six annotated views in the
 * activity's decor view or in a given root view and assign them to the activity's fields, and
 * unbind sets those fields back to null. Each lookup is required, so a layout missing one of these
 * ids makes binding throw instead of leaving a field null.
 */
package com.raltaro.productstudy.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.productstudy.R;
import com.nex3z.flowlayout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historyLayout'", FlowLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotLayout'", FlowLayout.class);
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.ivDelete = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.llHistory = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.historyLayout = null;
    target.hotLayout = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.llHistory = null;
  }
}
