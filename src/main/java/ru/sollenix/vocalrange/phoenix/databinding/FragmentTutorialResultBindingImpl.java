/*
 * Binds the tutorial result layout to a ResultViewModel and sends a click on the market view to
 * it. The public constructor collects the layout's views into a 17-slot array, using sViewsWithIds
 * to place the views found by id. It hands most of them to the superclass, wraps slot 3 as a
 * DotsBinding and then calls invalidateAll. mDirtyFlags holds pending work under the instance
 * lock: setViewModel sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags, and only a full rebind attaches mCallback1 to market. A click reaches
 * _internalCallbackOnClick, which calls learnSing on whatever view model is current at that
 * moment.
 */
package ru.sollenix.vocalrange.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.sollenix.vocalrange.phoenix.R;

public class FragmentTutorialResultBindingImpl extends FragmentTutorialResultBinding implements ru.sollenix.vocalrange.phoenix.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for example R.id.bird to slot 16; slots 0 to 3
     * are not listed here and are read by the constructor as the root, two superclass views and
     * the dots layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.youtube_player_view, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
        sViewsWithIds.put(R.id.tvPerformerName, 6);
        sViewsWithIds.put(R.id.tvVoiceType, 7);
        sViewsWithIds.put(R.id.tvUpperBound, 8);
        sViewsWithIds.put(R.id.tvBottomBound, 9);
        sViewsWithIds.put(R.id.tvOctave, 10);
        sViewsWithIds.put(R.id.tvHalftone, 11);
        sViewsWithIds.put(R.id.btnCompareWithPerformers, 12);
        sViewsWithIds.put(R.id.insideButtonBar, 13);
        sViewsWithIds.put(R.id.restart, 14);
        sViewsWithIds.put(R.id.manual, 15);
        sViewsWithIds.put(R.id.bird, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays null when slot 3 is empty, that is when no dots view was mapped.
     */
    @Nullable
    private final ru.sollenix.vocalrange.phoenix.databinding.DotsBinding mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty bits: 0x1 viewModel changed, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTutorialResultBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // 17 is the array size, giving slots 0 to 16 to match the highest index in sViewsWithIds.
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );
    }

    private FragmentTutorialResultBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The casts must follow the superclass constructor's parameter order; a slot holding a
        // different view type fails with ClassCastException.
        super(
            bindingComponent,
            root,
            0,
            (androidx.appcompat.widget.AppCompatImageView) bindings[16],
            (android.widget.LinearLayout) bindings[12],
            (android.widget.LinearLayout) bindings[13],
            (android.widget.LinearLayout) bindings[5],
            (android.widget.LinearLayout) bindings[1],
            (androidx.appcompat.widget.AppCompatButton) bindings[15],
            (androidx.appcompat.widget.AppCompatButton) bindings[2],
            (androidx.appcompat.widget.AppCompatImageButton) bindings[14],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[7],
            (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[4]
        );
        // initialize fields
        this.linearLayout3.setTag(null);
        // The views located without an id entry have their tags cleared once they are mapped.
        this.market.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The dots layout is wrapped in its own binding only if a view exists in slot 3.
        this.mboundView1 = bindings[3] != null ? ru.sollenix.vocalrange.phoenix.databinding.DotsBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        // listeners
        mCallback1 = new ru.sollenix.vocalrange.phoenix.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which is what attaches the click listener to market.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so setters and executeBindings on
        // different threads do not lose bits.
        synchronized (this) {
            // Plain assignment, so a pending 0x1 becomes 0x2; nothing is lost because a full
            // rebind covers the view model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves this binding
        // untouched.
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.ResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.ResultViewModel ViewModel) {
        // The field is written before the dirty bit, so the next executeBindings sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step; a setter that runs during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.ResultViewModel viewModel = mViewModel;

        // Only the full-rebind bit matters here, because the listener reads mViewModel when it is
        // clicked, so a model change alone (0x1) needs no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.market.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.sollenix.vocalrange.phoenix.view.tutorial.fragment.result.ResultViewModel viewModel = mViewModel;


        // mViewModel is read once into a local, so a concurrent setViewModel(null) cannot clear it
        // between the check and the call; sourceId is not checked because callback 1 is the only
        // one created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.learnSing();
        }
    }

    /**
     * No observable fields are tracked, so every field change reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
