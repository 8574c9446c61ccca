/*
 * Binds the views of the fragment_screener layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * ID and returns a binding holding all of them, with the title bar wrapped in its own nested
 * binding; if any child is absent it throws, naming the first missing ID. The private constructor
 * sets every field once, so instances come only from inflate or bind.
 */
package com.pribevex.stockscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.customLayout.ScreenerTabSignalLayout;
import com.pribevex.stockscanner.view.customize.MyTextView;
import com.pribevex.stockscanner.view.customize.deleteitem.DeleteRecyclerView;

public final class FragmentScreenerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView createNewScreener;

  @NonNull
  public final RelativeLayout createNewScreenerLayout;

  @NonNull
  public final DeleteRecyclerView saveRec;

  @NonNull
  public final TextView scrTitleId;

  @NonNull
  public final LinearLayout screenerLayout;

  @NonNull
  public final RecyclerView screenerRec;

  @NonNull
  public final ScreenerTabSignalLayout screenerSignalLayout;

  @NonNull
  public final TitleScreenerCryptoBarBinding titleBar;

  private FragmentScreenerBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView createNewScreener, @NonNull RelativeLayout createNewScreenerLayout,
      @NonNull DeleteRecyclerView saveRec, @NonNull TextView scrTitleId,
      @NonNull LinearLayout screenerLayout, @NonNull RecyclerView screenerRec,
      @NonNull ScreenerTabSignalLayout screenerSignalLayout,
      @NonNull TitleScreenerCryptoBarBinding titleBar) {
    this.rootView = rootView;
    this.createNewScreener = createNewScreener;
    this.createNewScreenerLayout = createNewScreenerLayout;
    this.saveRec = saveRec;
    this.scrTitleId = scrTitleId;
    this.screenerLayout = screenerLayout;
    this.screenerRec = screenerRec;
    this.screenerSignalLayout = screenerSignalLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params from a container are applied and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so root stays the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_screener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id holding the
    // first missing view's ID, which the code after the block reports, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.create_new_screener;
      MyTextView createNewScreener = ViewBindings.findChildViewById(rootView, id);
      if (createNewScreener == null) {
        break missingId;
      }

      id = R.id.create_new_screener_layout;
      RelativeLayout createNewScreenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (createNewScreenerLayout == null) {
        break missingId;
      }

      id = R.id.save_rec;
      DeleteRecyclerView saveRec = ViewBindings.findChildViewById(rootView, id);
      if (saveRec == null) {
        break missingId;
      }

      id = R.id.scr_title_id;
      TextView scrTitleId = ViewBindings.findChildViewById(rootView, id);
      if (scrTitleId == null) {
        break missingId;
      }

      id = R.id.screener_layout;
      LinearLayout screenerLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenerLayout == null) {
        break missingId;
      }

      id = R.id.screener_rec;
      RecyclerView screenerRec = ViewBindings.findChildViewById(rootView, id);
      if (screenerRec == null) {
        break missingId;
      }

      id = R.id.screener_signal_layout;
      ScreenerTabSignalLayout screenerSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenerSignalLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is found as a plain View and then passed to
      // TitleScreenerCryptoBarBinding.bind. That call checks the title bar's own children and can
      // throw for them too.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleScreenerCryptoBarBinding binding_titleBar = TitleScreenerCryptoBarBinding.bind(titleBar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentScreenerBinding((LinearLayout) rootView, createNewScreener,
          createNewScreenerLayout, saveRec, scrTitleId, screenerLayout, screenerRec,
          screenerSignalLayout, binding_titleBar);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
