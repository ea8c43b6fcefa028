/*
 * Connects MainActivity's views and click handlers under ButterKnife's Unbinder contract. The
 * constructor looks up each required id in the given root view. It assigns the list, the add
 * button and the empty-notes text to the activity, and attaches debounced listeners that call
 * addNewView and onBtnAboutClick. unbind undoes this once, clearing the fields and listeners; a
 * second call throws.
 */
package com.selsaro.pentouch.drawingnotepad.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaro.pentouch.drawingnotepad.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View btnAddNewView;

  private View btnAboutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.imagesDataRecyclerview = Utils.findRequiredViewAsType(source, R.id.imagesDataRecyclerview, "field 'imagesDataRecyclerview'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in the error.
    view = Utils.findRequiredView(source, R.id.btn_add_new, "field 'btn_add_new' and method 'addNewView'");
    target.btn_add_new = Utils.castView(view, R.id.btn_add_new, "field 'btn_add_new'", ImageButton.class);
    btnAddNewView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls addNewView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewView();
      }
    });
    target.noNotesFound = Utils.findRequiredViewAsType(source, R.id.noNotesFound, "field 'noNotesFound'", TextView.class);
    // The About button only gets a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnAbout, "method 'onBtnAboutClick'");
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAboutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesDataRecyclerview = null;
    target.btn_add_new = null;
    target.noNotesFound = null;

    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
  }
}
