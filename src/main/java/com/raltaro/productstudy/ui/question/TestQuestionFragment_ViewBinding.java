/*
 * Butter Knife binding for TestQuestionFragment. The constructor fills the annotated fields from
 * the fragment's root view, and sends clicks on llSelect and llSearch to onViewClick through
 * debouncing listeners. unbind nulls the fields and detaches both listeners.
 */
package com.raltaro.productstudy.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrinex.common.widget.tab.TabLayout;
import com.raltaro.productstudy.R;

public class TestQuestionFragment_ViewBinding implements Unbinder {
  private TestQuestionFragment target;

  /**
   * Both clickable views are held here so unbind can remove their listeners. llSearch has no field
   * in the fragment, so this is the only reference to it.
   */
  private View llSelectView;

  private View llSearchView;

  /**
   * There is only a constructor that takes a root view, since a fragment has no window. source is
   * the fragment's inflated view.
   */
  public TestQuestionFragment_ViewBinding(final TestQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.homeTab, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // One lookup serves both the llSelect field and its click method, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.llSelect, "field 'llSelect' and method 'onViewClick'");
    target.llSelect = view;
    llSelectView = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap does not open
    // the picker or search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestQuestionFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.viewTitle = null;
    target.tvSelect = null;
    target.line = null;
    target.llSelect = null;

    // Detaching the listeners stops the views from calling onViewClick on a fragment whose fields
    // are now null.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
