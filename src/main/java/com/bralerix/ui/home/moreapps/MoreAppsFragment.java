/*
 * Screen that shows two theme lists, customize and featured, beside a native ad. setupViews
 * creates both adapters, then loads each list. A list fetched earlier is reused from its cached
 * field. Otherwise the list is requested by category, and on a successful response that has
 * themes, it is mapped to items, shown and cached. Tapping a row in either list opens the
 * similar-themes install dialog for that theme.
 */
package com.bralerix.ui.home.moreapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.plugin.core.request.ThemeRequests;
import app.plugin.core.network.http.RequestClient.ResponseCallback;
import app.base.NativeAdFragment;
import app.install.dialog.SimilarThemesDialog;
import app.ui.binding.MoreAppsBinding;

import com.ikeyboard.theme.blue.butterfly.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeItemMapper;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.plugin.request.model.ResultData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class MoreAppsFragment extends NativeAdFragment<MoreAppsBinding> {
    /**
     * Stays null until the first customize response with themes arrives. After that, the list is
     * reused instead of sending a new request.
     */
    private List<ThemeItem> customizeItems;

    private MoreAppsAdapter customizeMoreAdapter;
 
    private List<ThemeItem> featuredItems;

    private MoreAppsAdapter featuredMoreAdapter;

    /**
     * Click handler for customize rows. It opens the install dialog with the theme's package name,
     * name, preview and icon.
     */
    private final Function1<ThemeItem, Unit> customizeInstallClick =
            new Function1<ThemeItem, Unit>() {
        @Override
        public Unit invoke(ThemeItem themeItem) {
            install(themeItem);
            return Unit.INSTANCE;
        }
        public final void install(ThemeItem themeItem) {
             Intrinsics.checkNotNullParameter(themeItem, "it");
            Theme theme = themeItem.getTheme();
            // Throws if the fragment is not attached to a fragment manager, so a click works only
            // while the fragment is added.
            FragmentManager fragmentManager = requireFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
            String description = getString(R.string.install_theme_desc);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.install_theme_desc)");
            SimilarThemesDialog.Companion.show(
                    fragmentManager, 
                    theme.getPackageName(),
                    theme.getName(),
                    description,
                    theme.getPreview(), 
                    theme.getIcon(),
                    "more_apps",
                    null
            );
        }
    };

    /**
     * Featured rows get a handler with the same steps, so both lists open the same dialog with the
     * same description and the same fixed arguments.
     */
    private final Function1<ThemeItem, Unit> featuredInstallClick =
            new Function1<ThemeItem, Unit>() {
        @Override
        public Unit invoke(ThemeItem themeItem) {
            install(themeItem);
            return Unit.INSTANCE;
        }

        public final void install(ThemeItem themeItem) {

            Intrinsics.checkNotNullParameter(themeItem, "it");

            Theme theme = themeItem.getTheme();
            FragmentManager fragmentManager = requireFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
            String description = getString(R.string.install_theme_desc);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.install_theme_desc)");
            SimilarThemesDialog.Companion.show(
                    fragmentManager,
                    theme.getPackageName(),
                    theme.getName(),
                    description,
                    theme.getPreview(),
                    theme.getIcon(),
                    "more_apps",
                    null
            );

        }
    };

    /**
     * Must run before loadThemes, because both load paths read these adapter fields.
     */
    private void setupAdapters() {
        customizeMoreAdapter = new CustomizeMoreAdapter(customizeInstallClick);
        getBinding()
                .customizedMoreRecyclerView
                .setAdapter(customizeMoreAdapter);

        featuredMoreAdapter = new FeaturedMoreAdapter(featuredInstallClick);
        getBinding()
                .featuredThemesRecyclerView
                .setAdapter(featuredMoreAdapter);

    }

    /**
     * Shows customize themes from the cache when it is present, or else from a CUSTOMIZE request.
     */
    private void loadCustomizeThemes() {
        MoreAppsAdapter adapter;

        List<ThemeItem> items = customizeItems;
        if (items != null) {
            adapter = customizeMoreAdapter;
            if (adapter == null) {
                // Throws when setupAdapters has not run yet, so replaceItems is reached only with
                // an adapter set.
                Intrinsics.throwUninitializedPropertyAccessException("customizeMoreAdapter");
                adapter = null;
            }
            // A cached list is shown again without any network request.
            adapter.replaceItems(items);
            return;
        }

        ThemeRequests.request(ThemeRequests.CUSTOMIZE, new ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(
                    Response<ResultData<ThemeListData>> response,
                    ResultData<ThemeListData> data
            ) {
                ThemeListData themeListData;
                // A null at any step, whether the data, its payload or its theme list, ends the
                // callback without changing the screen or the cache.
                List<Theme> themes = data != null && (themeListData = data.getData()) != null
                        ? themeListData.getThemes()
                        : null;
                if (themes == null) {
                    return;
                }

                // Raw themes are mapped into row items before they are displayed.
                List<ThemeItem> themeItems = ThemeItemMapper.map(themes);
                MoreAppsAdapter adapter = customizeMoreAdapter;

                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customizeMoreAdapter");
                    adapter = null;
                }

                adapter.replaceItems(themeItems);

                // The list is cached only after it is shown. A response without themes leaves the
                // field null, so the next load sends the request again.
                customizeItems = themeItems;
            }
        });
    }

    /**
     * Starts both loads independently, so one list can appear while the other's request is still
     * pending or has returned nothing.
     */
    private void loadThemes() {
        loadCustomizeThemes();
        loadFeaturedThemes();
    }
    /**
     * Same flow as loadCustomizeThemes, but with the featured cache, the featured adapter and the
     * FEATURED request.
     */
    private void loadFeaturedThemes() {
        List<ThemeItem> items = featuredItems;
        MoreAppsAdapter adapter;

        if (items != null) {
            adapter = featuredMoreAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featuredMoreAdapter");
                adapter = null;
            }
            adapter.replaceItems(items);
            return;
        }
        ThemeRequests.request(ThemeRequests.FEATURED, new ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> data) {
                List<Theme> themes;
                if (data != null) {
                    ThemeListData themeListData = data.getData();
                    themes = themeListData != null ? themeListData.getThemes() : null;
                }else themes = null;
                // A missing payload or theme list skips the update, and featuredItems stays null.
                if (themes == null) {
                    return;
                }
                List<ThemeItem> themeItems = ThemeItemMapper.map(themes);
                MoreAppsAdapter adapter = featuredMoreAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featuredMoreAdapter");
                    adapter = null;
                }
                adapter.replaceItems(themeItems);
                // Caching here makes later setupViews calls reuse this list instead of sending a
                // new request.
                featuredItems = themeItems;
            }
        });
    }

    @Override
    protected void setupViews() {
        // Base setup runs first. The adapters are then attached before either list is loaded.
        super.setupViews();
        setupAdapters();
        loadThemes();
    }

    @Override
    protected ViewGroup getAdContainer() {
        // Gives the base class the layout group that holds the native ad.
        return getBinding().adContainer;
    }

    @Override
    protected MoreAppsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the inflater is null-checked. The container is passed through as given, with
        // attachToRoot false so that the fragment attaches the view itself.
        return MoreAppsBinding.inflate(inflater, container, false);
    }
}
