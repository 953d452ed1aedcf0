package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qiqak.slllwrxgz.gfoxndxln.R;

/**
 * A view binding for the layout resource R.layout.activity_photo2_view.
 * This class provides a convenient way to access views within this layout.
 */
public final class ActivityPhoto2ViewBinding implements ViewBinding {
    /**
     * The root view of the layout, which is always present in this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view bound to the "close_button" ID in the layout.
     */
    @NonNull
    public final Button closeButton;

    /**
     * The view bound to the "download_button" ID in the layout.
     */
    @NonNull
    public final Button downloadButton;

    /**
     * The view bound to the "recycle_list" ID in the layout.
     */
    @NonNull
    public final RecyclerView recycleList;

    /**
     * The view bound to the "view_pager" ID in the layout.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private constructor to prevent direct instantiation of this class.
     * Instances of this class should be created using the static factory methods.
     *
     * @param rootView       The root view of the layout.
     * @param close_button   The view bound to the "close_button" ID.
     * @param download_button The view bound to the "download_button" ID.
     * @param recycle_list   The view bound to the "recycle_list" ID.
     * @param view_pager     The view bound to the "view_pager" ID.
     */
    private ActivityPhoto2ViewBinding(@NonNull LinearLayout rootView, @NonNull Button close_button,
            @NonNull Button download_button, @NonNull RecyclerView recycle_list,
            @NonNull ViewPager view_pager) {
        this.rootView = rootView;
        this.closeButton = close_button;
        this.downloadButton = download_button;
        this.recycleList = recycle_list;
        this.viewPager = view_pager;
    }

    /**
     * Returns the root view of the layout, which is always present in this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and creates a binding instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater to use.
     * @return A new instance of ActivityPhoto2ViewBinding.
     */
    @NonNull
    public static ActivityPhoto2ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and creates a binding instance using the provided LayoutInflater.
     * Allows specifying a parent view and whether to attach the inflated layout to the parent.
     *
     * @param inflater   The LayoutInflater to use.
     * @param parent     The parent view (can be null).
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of ActivityPhoto2ViewBinding.
     */
    @NonNull
    public static ActivityPhoto2ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the inflated LinearLayout itself
        // instead of the parent, and bind must receive that root. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_photo2_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided view to create a binding instance.
     * This method locates the views in the layout and assigns them to the appropriate fields.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ActivityPhoto2ViewBinding.
     */
    @NonNull
    public static ActivityPhoto2ViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Lookups run in the order close_button, download_button, recycle_list, view_pager, so
        // only the first missing one of these is reported.
        missingId: {
            id = R.id.close_button;
            // Only descendants of rootView are searched. A view with a matching ID whose class is
            // not Button fails this assignment with ClassCastException rather than the
            // missing-view error.
            Button close_button = ViewBindings.findChildViewById(rootView, id);
            if (close_button == null) {
                break missingId;
            }

            id = R.id.download_button;
            Button download_button = ViewBindings.findChildViewById(rootView, id);
            if (download_button == null) {
                break missingId;
            }

            id = R.id.recycle_list;
            RecyclerView recycle_list = ViewBindings.findChildViewById(rootView, id);
            if (recycle_list == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager view_pager = ViewBindings.findChildViewById(rootView, id);
            if (view_pager == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout. With any other root this cast throws
            // ClassCastException, even though all four children were found.
            return new ActivityPhoto2ViewBinding((LinearLayout) rootView, close_button,
                    download_button, recycle_list, view_pager);
        }
        // id still names the failed lookup, and the error is a NullPointerException carrying that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
