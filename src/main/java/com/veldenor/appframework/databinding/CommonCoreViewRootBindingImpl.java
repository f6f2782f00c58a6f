/*
 * Concrete root binding for a LinearLayout that holds two ViewStubs, one for a toolbar and one for
 * content. Each stub is wrapped in a ViewStubProxy that is told which binding contains it.
 * executeBindings clears the dirty flag and then runs the pending bindings of each stub that has
 * inflated into a binding, skipping any stub that has not.
 */
package com.veldenor.appframework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldenor.appframework.R;

public class CommonCoreViewRootBindingImpl extends CommonCoreViewRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar goes to slot 1 and content to slot 2, so the constructor passes slot 2 first
        // to match the superclass's content-then-toolbar order.
        sViewsWithIds.put(R.id.view_stub_toolbar, 1);
        sViewsWithIds.put(R.id.view_stub_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonCoreViewRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout plus the two stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonCoreViewRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must happen before either stub inflates, because a proxy uses its containing binding
        // when it binds the layout the stub inflates into.
        this.viewStubContent.setContainingBinding(this);
        this.viewStubToolbar.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flag, not any pending work in the stub bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has inflated a layout with a binding, so these
        // checks skip stubs still waiting to inflate.
        if (this.viewStubContent.getBinding() != null) {
            executeBindingsOn((ViewDataBinding) this.viewStubContent.getBinding());
        }
        if (this.viewStubToolbar.getBinding() != null) {
            executeBindingsOn((ViewDataBinding) this.viewStubToolbar.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
