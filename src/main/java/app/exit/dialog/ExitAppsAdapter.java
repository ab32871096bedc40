/*
 * Feeds a RecyclerView from a list of ListItem entries that mixes themes and ad slots.
 * getItemViewType maps each item to a layout resource id, onCreateViewHolder uses that id to pick
 * which nested holder to build through its static factory, and onBindViewHolder pairs holder and
 * item again by runtime type. Theme holders load a rounded thumbnail with Glide and pass taps to
 * the optional click callback. Ad holders hand their container view to the ad object, which
 * renders itself. The list and the callback are fixed when the adapter is constructed.
 */
package app.exit.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ad.model.BannerAd;
import app.ui.binding.ExitAppAppsItemBinding;
import app.ui.binding.NativeAdItemBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final List<ListItem> items;
    @Nullable
    private final Function1<ThemeItem, Unit> clickListener;

    public ExitAppsAdapter(
            @NonNull List<? extends ListItem> items,
            @Nullable Function1<? super ThemeItem, Unit> clickListener
    ) {
        // The unchecked casts only narrow the wildcard types. The caller's list is kept by
        // reference, so later changes to it reach the adapter, and RecyclerView still has to be
        // told through the notify methods.
        this.items = (List<ListItem>) items;
        this.clickListener = (Function1<ThemeItem, Unit>) clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view type ids so onCreateViewHolder can compare against the same
        // constant. Every item that is not a ThemeItem gets the ad layout, whether it is a
        // NativeAdItem or any other ListItem subtype.
        ListItem item = items.get(position);
        if (item instanceof ThemeItem) {
            return R.layout.exit_app_apps_item;
        } else {
            return R.layout.native_ad_item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // Both the holder and the item are type-checked. An item that is neither a ThemeItem nor a
        // NativeAdItem gets an ad holder from onCreateViewHolder, but both branches here skip it,
        // so nothing is bound into that holder.
        if (holder instanceof AppItemViewHolder && item instanceof ThemeItem) {
            ((AppItemViewHolder) holder).bind((ThemeItem) item);
        } else if (holder instanceof AdItemViewHolder && item instanceof NativeAdItem) {
            ((AdItemViewHolder) holder).bindAd(((NativeAdItem) item).getAd());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.exit_app_apps_item) {
            // The adapter's callback, which may be null, goes to every new theme holder. With
            // null, the holder installs no click listener at all.
            return AppItemViewHolder.factory.create(parent, clickListener);
        } else {
            return AdItemViewHolder.factory.create(parent);
        }
    }

    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {
        public static final Factory factory = new Factory();

        /**
         * Set on each bind so that the click listener, created once per holder, reports whichever
         * item the holder currently shows after recycling. It is null until the first bind, and a
         * tap before then does nothing.
         */
        @Nullable
        private ThemeItem currentItem;
        private final ExitAppAppsItemBinding binding;
        @Nullable
        private final Function1<ThemeItem, Unit> onItemClick;

        public AppItemViewHolder(ExitAppAppsItemBinding binding,
                                 @Nullable Function1<? super ThemeItem, Unit> onItemClick) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClick = (Function1<ThemeItem, Unit>) onItemClick;
            if (onItemClick != null) {
                // Registered once here rather than in bind, so rebinding a recycled holder does
                // not add another listener.
                itemView.setOnClickListener(view -> {
                    if (currentItem != null) {
                        onItemClick.invoke(currentItem);
                    }
                });
            }
        }

        public void bind(@NonNull ThemeItem themeItem) {
            currentItem = themeItem;
            Theme theme = themeItem.getTheme();
            // The corner radius is read from a dimension resource in pixels and becomes the
            // RoundedCornersTransformation radius, with a margin of 0.
            int cornerRadius = itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            // Each request targets binding.preview, so when a recycled holder is rebound Glide
            // replaces the previous request for that view. The placeholder shows until the bitmap
            // arrives.
            Glide.with(itemView.getContext())
                    .load(theme.getThumbUrl())
                    .asBitmap()
                    .placeholder(R.drawable.promotion_theme_placeholder)
                    .transform(new RoundedCornersTransformation(
                            Glide.get(itemView.getContext()).getBitmapPool(),
                            cornerRadius,
                            0
                    ))
                    .into(binding.preview);
        }

        /**
         * The private constructor leaves the static factory field as the only instance.
         */
        public static final class Factory {
            private Factory() {
            }

            public final AppItemViewHolder create(@NonNull ViewGroup parent,
                                                  @Nullable Function1<? super ThemeItem, Unit> onItemClick) {
                ExitAppAppsItemBinding binding = ExitAppAppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AppItemViewHolder(binding, onItemClick);
            }
        }
    }

    public static final class AdItemViewHolder extends RecyclerView.ViewHolder {

        public final static Factory factory = new Factory();

        private final NativeAdItemBinding binding;

        public AdItemViewHolder(@NonNull NativeAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindAd(@NonNull BannerAd ad) {
            // Rendering is left entirely to the ad object, which receives the container view from
            // the inflated layout.
            ad.show(binding.container);
        }

        public static final class Factory {
            private Factory() {
            }

            public final AdItemViewHolder create(@NonNull ViewGroup parent) {
                NativeAdItemBinding binding = NativeAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new AdItemViewHolder(binding);
            }
        }
    }
}
