/*
 * Binds the conversation-list fragment layout: a title bar, a search view, the conversation list
 * widget, and an included item layout wrapped in its own binding. The inflate overloads hand the
 * root to bind. bind resolves the four children in order and builds an instance only when all are
 * found; otherwise it throws, naming the first ID that is absent. The LinearLayout root is reached
 * through getRoot.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.feature.conversation.widgets.EaseConversationListLayout;
import com.hyphenate.easeui.widget.EaseSearchView;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class FragmentConversationListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a nested binding for the included layout rather than the raw view, so that layout's
     * children are reached through this object.
     */
    @NonNull
    public final EaseItemConversationListBinding includeConversion;

    @NonNull
    public final EaseConversationListLayout listConversation;

    @NonNull
    public final EaseSearchView searchBar;

    @NonNull
    public final EaseTitleBar titleConversations;

    private FragmentConversationListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EaseItemConversationListBinding includeConversion,
            @NonNull EaseConversationListLayout listConversation, @NonNull EaseSearchView searchBar,
            @NonNull EaseTitleBar titleConversations) {
        this.rootView = rootView;
        this.includeConversion = includeConversion;
        this.listConversation = listConversation;
        this.searchBar = searchBar;
        this.titleConversations = titleConversations;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done separately below. If
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_conversation_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_conversion;
            // Fetched as a plain View because it is the root of an included layout; its typed
            // children are resolved by the nested bind below.
            View includeConversion = ViewBindings.findChildViewById(rootView, id);
            if (includeConversion == null) {
                break missingId;
            }
            // Runs before the list, search and title lookups, so any exception from the nested
            // bind surfaces ahead of a missing-ID error for those three.
            EaseItemConversationListBinding binding_includeConversion = EaseItemConversationListBinding.bind(includeConversion);

            id = R.id.list_conversation;
            EaseConversationListLayout listConversation = ViewBindings.findChildViewById(rootView, id);
            if (listConversation == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EaseSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.title_conversations;
            EaseTitleBar titleConversations = ViewBindings.findChildViewById(rootView, id);
            if (titleConversations == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only
            // once every child lookup has passed.
            return new FragmentConversationListLayoutBinding((LinearLayout) rootView,
                    binding_includeConversion, listConversation, searchBar, titleConversations);
        }
        // id still holds the last ID assigned before the break. For example, it is R.id.search_bar
        // if the list was found but the search view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
