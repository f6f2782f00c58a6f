/*
 * Exposes 21 view references from the activity_yao_qing_bang layout: a header, ivBang, a list with
 * its title row, and three entries named One, Two and Three. Each entry has the same shape, a
 * LinearLayout, a CircleImageView and TextViews for name, number and gold. Two and Three also each
 * have a ConstraintLayout field (llTwoRoot, llThreeRoot), and One has none. Callers get an
 * instance only through the inflate or bind factories, which let the base library build the
 * concrete subclass from the layout id. Factories without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sollazo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityYaoQingBangBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivBang;

  @NonNull
  public final CircleImageView ivHeadOne;

  @NonNull
  public final CircleImageView ivHeadThree;

  @NonNull
  public final CircleImageView ivHeadTwo;

  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final ConstraintLayout llThreeRoot;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final ConstraintLayout llTwoRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvGoldOne;

  @NonNull
  public final TextView tvGoldThree;

  @NonNull
  public final TextView tvGoldTwo;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvNumberOne;

  @NonNull
  public final TextView tvNumberThree;

  @NonNull
  public final TextView tvNumberTwo;

  /**
   * Parameters follow the alphabetical order of the field declarations, not the layout order, so a
   * subclass must match each cast to its position: the third argument is ivHeadOne, the fourth
   * ivHeadThree and the fifth ivHeadTwo.
   */
  protected ActivityYaoQingBangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout header, ImageView ivBang, CircleImageView ivHeadOne,
      CircleImageView ivHeadThree, CircleImageView ivHeadTwo, LinearLayout llListTitle,
      LinearLayout llOne, LinearLayout llThree, ConstraintLayout llThreeRoot, LinearLayout llTwo,
      ConstraintLayout llTwoRoot, RecyclerView rvList, TextView tvGoldOne, TextView tvGoldThree,
      TextView tvGoldTwo, TextView tvNameOne, TextView tvNameThree, TextView tvNameTwo,
      TextView tvNumberOne, TextView tvNumberThree, TextView tvNumberTwo) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivBang = ivBang;
    this.ivHeadOne = ivHeadOne;
    this.ivHeadThree = ivHeadThree;
    this.ivHeadTwo = ivHeadTwo;
    this.llListTitle = llListTitle;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llThreeRoot = llThreeRoot;
    this.llTwo = llTwo;
    this.llTwoRoot = llTwoRoot;
    this.rvList = rvList;
    this.tvGoldOne = tvGoldOne;
    this.tvGoldThree = tvGoldThree;
    this.tvGoldTwo = tvGoldTwo;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
  }

  @NonNull
  public static ActivityYaoQingBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYaoQingBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the two-argument inflate below are the only places that hand the layout id to
    // inflateInternal.
    return ViewDataBinding.<ActivityYaoQingBangBinding>inflateInternal(inflater, R.layout.activity_yao_qing_bang, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYaoQingBangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYaoQingBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with no parent to supply
    // its layout params.
    return ViewDataBinding.<ActivityYaoQingBangBinding>inflateInternal(inflater, R.layout.activity_yao_qing_bang, null, false, component);
  }

  public static ActivityYaoQingBangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYaoQingBangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects the
    // binding class to build.
    return (ActivityYaoQingBangBinding)bind(component, view, R.layout.activity_yao_qing_bang);
  }
}
