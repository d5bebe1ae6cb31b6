/*
 * A vlayout section listing Spec entries from the list held by HomeFragment.SpecCallback. The row
 * count is that list's size. Each row is inflated with 16dp side margins and a 12dp bottom margin,
 * and gets its own background drawable built from a shared style. Binding fills the title and
 * detail and attaches a SpecItemClickListener for the row's position.
 */
package app.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;

import app.databinding.SpecListItemBinding;
import app.home.fragment.HomeFragment;
import androidx.databinding.DataBindingUtil;
import com.kit.android.utils.ImageUtils;
import base.util.ShapeDrawableUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;
import java.util.Objects;

public class SpecListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * One style object is shared by every row's background. The instance initializer below adds
     * the stroke before any holder reads it.
     */
    public ShapeDrawableUtils.ShapeStyle backgroundStyle = new ShapeDrawableUtils.ShapeStyle(6,
            Color.TRANSPARENT);
    /**
     * Declared as the empty SpecListener interface, but every use casts it to
     * HomeFragment.SpecCallback. Any other implementation throws ClassCastException.
     */
    public SpecListener specs;

    {
        backgroundStyle.strokeWidth = 0.5f;
        backgroundStyle.strokeColor = 0xffe5e5e5;
    }

    @Override
    public int getItemCount() {
        // The count stays 0 when specs or its specList is null, so no rows are bound in those
        // cases.
        int count = 0;
        if (specs != null) {
            List list = ((HomeFragment.SpecCallback) specs).specList;
            if (list != null) {
                count = list.size();
            }
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_spec_list_in_home,
                viewGroup, false);
        // The inflated view's params must be VirtualLayoutManager.LayoutParams, or this throws
        // ClassCastException.
        VirtualLayoutManager.LayoutParams layoutParams = (VirtualLayoutManager.LayoutParams) view.getLayoutParams();
        // dp2px converts to pixels for the current screen density before the margins are stored.
        layoutParams.rightMargin = layoutParams.leftMargin = ImageUtils.dp2px(view.getContext(), 16);
        layoutParams.bottomMargin = ImageUtils.dp2px(view.getContext(), 12);
        SpecHolder specHolder = new SpecHolder(view);
        return specHolder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecHolder specHolder = (SpecHolder) holder;
        specHolder.binding.titleText.setText(specs == null ? ""
            : ((Spec) ((HomeFragment.SpecCallback) specs).specList.get(position)).getSpec_name());
        specHolder.binding.detailText.setText(specs == null ? ""
            : ((Spec) ((HomeFragment.SpecCallback) specs).specList.get(position)).getDetail());
        // A new click listener is created on every bind so that it carries the row's current
        // position.
        specHolder.binding.getRoot().setOnClickListener(new SpecItemClickListener(this, position));
        // Throws NullPointerException when specs is null, after the two texts have already been
        // set to "".
        Objects.requireNonNull(specs);
        // Clears every compound drawable from the title on each bind.
        specHolder.binding.titleText.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Has no methods. It only types the specs field, which is always cast to
     * HomeFragment.SpecCallback.
     */
    public interface SpecListener {
    }

    public class SpecHolder extends RecyclerView.ViewHolder {
        public SpecListItemBinding binding;

        public SpecHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Each holder builds its own drawable instance from the shared backgroundStyle.
            Drawable background = ShapeDrawableUtils.createDrawable(itemView.getContext(),
                    backgroundStyle);
            binding.getRoot().setBackground(background);
        }
    }
}
