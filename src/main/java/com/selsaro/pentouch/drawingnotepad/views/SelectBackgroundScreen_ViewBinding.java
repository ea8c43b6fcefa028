/*
 * Connects the six buttons of SelectBackgroundScreen to its click methods under ButterKnife's
 * Unbinder contract. The constructor looks up each required id in the root view, keeps that view,
 * and sets a debounced listener that calls the matching handler. No activity fields are assigned.
 * unbind may run once: it clears the target, then removes and drops every listener, and a second
 * call throws IllegalStateException.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaro.pentouch.drawingnotepad.R;

public class SelectBackgroundScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private SelectBackgroundScreen target;

  /**
   * Each stored button view exists only so that unbind can remove its listener.
   */
  private View btnBackView;

  private View btnDotedLinesView;

  private View btnGraphView;

  private View btnWideLinesView;

  private View btnToDoListView;

  private View btnCalenderView;

  @UiThread
  public SelectBackgroundScreen_ViewBinding(SelectBackgroundScreen target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBackgroundScreen_ViewBinding(final SelectBackgroundScreen target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the message naming the handler method.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackBtnClick'");
    btnBackView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap triggers a single
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDotedLines, "method 'onClickBtnDotedLines'");
    btnDotedLinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDotedLines();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGraph, "method 'onClickBtnGraph'");
    btnGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnGraph();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWideLines, "method 'onClickBtnWideLines'");
    btnWideLinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnWideLines();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToDoList, "method 'onClickBtnToDoList'");
    btnToDoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnToDoList();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalender, "method 'onClickBtnCalender'");
    btnCalenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnCalender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBackgroundScreen target = this.target;
    // Calling unbind twice reaches this throw, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops later taps from calling into a finished activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDotedLinesView.setOnClickListener(null);
    btnDotedLinesView = null;
    btnGraphView.setOnClickListener(null);
    btnGraphView = null;
    btnWideLinesView.setOnClickListener(null);
    btnWideLinesView = null;
    btnToDoListView.setOnClickListener(null);
    btnToDoListView = null;
    btnCalenderView.setOnClickListener(null);
    btnCalenderView = null;
  }
}
