/*
 * Exposes 29 view references from the activity_yao_qing layout, and the concrete subclass fills
 * them once in the constructor. Besides a header and a tips row (ivTips, llTips1, tvTips1), it
 * holds cvMyGold, carBang, tvGoldNumber, tvShare, tvTiXian, tvPaiMing, tvYaoQingBang and
 * tvYaoQingDetails, plus three entries named One, Two and Three. Each entry pairs a LinearLayout
 * and a CircleImageView with name, number and gold TextViews. Two and Three also each have a
 * ConstraintLayout field (clTwo, clThree), and One has none. Every static inflate and bind factory
 * routes to the base library with R.layout.activity_yao_qing and adds the default component when
 * none is given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollazo.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityYaoQingBinding extends ViewDataBinding {
  @NonNull
  public final CardView carBang;

  @NonNull
  public final ConstraintLayout clThree;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final CardView cvMyGold;

  /**
   * This FrameLayout is separate from the included header binding that the shown subclass keeps
   * privately.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final CircleImageView ivHeadOne;

  @NonNull
  public final CircleImageView ivHeadThree;

  @NonNull
  public final CircleImageView ivHeadTwo;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvGoldNumber;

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

  @NonNull
  public final TextView tvPaiMing;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTiXian;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvYaoQingBang;

  @NonNull
  public final TextView tvYaoQingDetails;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. carBang comes
   * first and tvYaoQingDetails last, so a subclass must place each typed view at exactly that
   * position.
   */
  protected ActivityYaoQingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView carBang, ConstraintLayout clThree, ConstraintLayout clTwo, CardView cvMyGold,
      FrameLayout header, CircleImageView ivHeadOne, CircleImageView ivHeadThree,
      CircleImageView ivHeadTwo, ImageView ivTips, LinearLayout llOne, LinearLayout llThree,
      LinearLayout llTips1, LinearLayout llTwo, TextView tvGoldNumber, TextView tvGoldOne,
      TextView tvGoldThree, TextView tvGoldTwo, TextView tvNameOne, TextView tvNameThree,
      TextView tvNameTwo, TextView tvNumberOne, TextView tvNumberThree, TextView tvNumberTwo,
      TextView tvPaiMing, TextView tvShare, TextView tvTiXian, TextView tvTips1,
      TextView tvYaoQingBang, TextView tvYaoQingDetails) {
    // The base class receives the component, the root view and the number of observable fields to
    // track; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.carBang = carBang;
    this.clThree = clThree;
    this.clTwo = clTwo;
    this.cvMyGold = cvMyGold;
    this.header = header;
    this.ivHeadOne = ivHeadOne;
    this.ivHeadThree = ivHeadThree;
    this.ivHeadTwo = ivHeadTwo;
    this.ivTips = ivTips;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTips1 = llTips1;
    this.llTwo = llTwo;
    this.tvGoldNumber = tvGoldNumber;
    this.tvGoldOne = tvGoldOne;
    this.tvGoldThree = tvGoldThree;
    this.tvGoldTwo = tvGoldTwo;
    this.tvNameOne = tvNameOne;
    this.tvNameThree = tvNameThree;
    this.tvNameTwo = tvNameTwo;
    this.tvNumberOne = tvNumberOne;
    this.tvNumberThree = tvNumberThree;
    this.tvNumberTwo = tvNumberTwo;
    this.tvPaiMing = tvPaiMing;
    this.tvShare = tvShare;
    this.tvTiXian = tvTiXian;
    this.tvTips1 = tvTips1;
    this.tvYaoQingBang = tvYaoQingBang;
    this.tvYaoQingDetails = tvYaoQingDetails;
  }

  @NonNull
  public static ActivityYaoQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYaoQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the two-argument inflate below are the only places that pass the layout id to
    // inflateInternal.
    return ViewDataBinding.<ActivityYaoQingBinding>inflateInternal(inflater, R.layout.activity_yao_qing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYaoQingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYaoQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, without layout
    // params from any parent.
    return ViewDataBinding.<ActivityYaoQingBinding>inflateInternal(inflater, R.layout.activity_yao_qing, null, false, component);
  }

  public static ActivityYaoQingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYaoQingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result; the layout id selects which binding class
    // is built for the view.
    return (ActivityYaoQingBinding)bind(component, view, R.layout.activity_yao_qing);
  }
}
