/*
 * Data-binding base for the R.layout.template layout, holding one nullable RecyclerViewItem that a
 * generated subclass stores through setItem and getItem returns. Each inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.template, and the short
 * overloads fill in DataBindingUtil's default component.
 */
package io.soltalix.support.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.soltalix.support.android.base.R;
import io.soltalix.support.android.base.RecyclerViewItem;

public abstract class TemplateBinding extends ViewDataBinding {
  /**
   * The Bindable mark lets the item be observed as a binding property; subclasses assign this
   * field in setItem.
   */
  @Bindable
  protected RecyclerViewItem mItem;

  protected TemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RecyclerViewItem item);

  @Nullable
  public RecyclerViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, supplying the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateBinding>inflateInternal(inflater, R.layout.template, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is left unattached for the caller
    // to place.
    return ViewDataBinding.<TemplateBinding>inflateInternal(inflater, R.layout.template, null, false, component);
  }

  public static TemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for the view, so the view should be the root of the
    // template layout.
    return (TemplateBinding)bind(component, view, R.layout.template);
  }
}
