/*
 * Inflates every generated view binding of the two binding packages with the inflater of an
 * AppCompatActivity themed with AppTheme, and asserts each root exists. A binding's inflate throws
 * when a bound view is absent, of another type or refers to a missing resource, so reaching the
 * end shows each listed layout matches its binding. Layouts holding the map fragment each take a
 * fresh inflater from newInflater, since one activity can hold that fragment id only once. A
 * second test inflates a chosen set of screens and checks that each listed image view already has
 * a drawable right after inflation.
 */
package com.brarotec.taxidriver;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarotec.kilometertaxi.databinding.*;
import com.brarotec.taxidriver.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Every binding inflates its layout: a missing view, a view of another class or a missing resource
 * makes inflate() throw.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** An inflater of a new activity with the app's theme. */
    private LayoutInflater newInflater() {
        // Each call builds a new, not yet created activity, so every inflater belongs to its own
        // activity and fragment manager.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so layouts that read theme attributes, as
        // AppCompat widgets do, can resolve them instead of failing to inflate.
        controller.get().setTheme(R.style.AppTheme);
        // setup drives the activity to resumed; its inflater then carries the themed context into
        // every inflate call.
        return controller.setup().get().getLayoutInflater();
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        // Layouts holding the map fragment each get their own activity: a fragment id can be
        // added to an activity only once.
        LayoutInflater inflater = newInflater();
        // Layouts without a map fragment share one inflater; inflate(inflater) attaches nothing to
        // the activity, so these layouts cannot clash with each other.
        assertNotNull(ActivityAddLocationBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAddfixedpricetripBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAdilyWalletSummaryBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityCheckPriceBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityGroupAdminBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityGroupBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityGroupWalletBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityListFilterBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityLoginBinding.inflate(inflater).getRoot());
        // This layout, like the three other fresh-inflater calls below, gets a new activity
        // because it holds the map fragment.
        assertNotNull(ActivityMainBinding.inflate(newInflater()).getRoot());
        assertNotNull(ActivityProfileBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityShareMapBinding.inflate(newInflater()).getRoot());
        assertNotNull(ActivitySplashBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTripDetailBinding.inflate(newInflater()).getRoot());
        assertNotNull(ActivityTripListsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityTripListsNewBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWalletHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWalletRequestBinding.inflate(inflater).getRoot());
        assertNotNull(ChargesLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(ContentMainBinding.inflate(newInflater()).getRoot());
        assertNotNull(DialogAddAdminBinding.inflate(inflater).getRoot());
        assertNotNull(DialogDistanceChargeBinding.inflate(inflater).getRoot());
        assertNotNull(DialogExtraChargeBinding.inflate(inflater).getRoot());
        assertNotNull(DistancePriceListItemBinding.inflate(inflater).getRoot());
        assertNotNull(ExtraChargeEditHistoryLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(ExtraPriceListItemBinding.inflate(inflater).getRoot());
        assertNotNull(ItemAdminBinding.inflate(inflater).getRoot());
        assertNotNull(ItemChargeBinding.inflate(inflater).getRoot());
        assertNotNull(ItemDriverBinding.inflate(inflater).getRoot());
        assertNotNull(ItemDriverIncomeBinding.inflate(inflater).getRoot());
        assertNotNull(ItemExtraChargeBinding.inflate(inflater).getRoot());
        assertNotNull(ItemExtraChargeEditHistoryBinding.inflate(inflater).getRoot());
        assertNotNull(ItemFuelPriceBinding.inflate(inflater).getRoot());
        assertNotNull(ItemGroupBinding.inflate(inflater).getRoot());
        assertNotNull(ItemGroupSize50Binding.inflate(inflater).getRoot());
        assertNotNull(ItemPopupGroupPlanBinding.inflate(inflater).getRoot());
        assertNotNull(ItemPopupMenuBinding.inflate(inflater).getRoot());
        assertNotNull(ItemTmslocationBinding.inflate(inflater).getRoot());
        assertNotNull(ItemTripWalletBinding.inflate(inflater).getRoot());
        assertNotNull(ItemWalletRequestBinding.inflate(inflater).getRoot());
        assertNotNull(LoadingLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(MapTooltipBinding.inflate(inflater).getRoot());
        assertNotNull(NavHeaderBinding.inflate(inflater).getRoot());
        assertNotNull(NoInternetConnectionLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(PopupAdddrivergroupBinding.inflate(inflater).getRoot());
        assertNotNull(PopupAddwalletBinding.inflate(inflater).getRoot());
        assertNotNull(PopupDropdownBinding.inflate(inflater).getRoot());
        assertNotNull(PopupProfileBinding.inflate(inflater).getRoot());
        assertNotNull(PopupRequestwalletBinding.inflate(inflater).getRoot());
        assertNotNull(PopupSetdriveridBinding.inflate(inflater).getRoot());
        assertNotNull(PopupWalletPasscodeBinding.inflate(inflater).getRoot());
        assertNotNull(PopupWalletRequestBinding.inflate(inflater).getRoot());
        assertNotNull(RecyclerviewListBinding.inflate(inflater).getRoot());
        assertNotNull(RecyclerviewWithAdbannerBinding.inflate(inflater).getRoot());
        assertNotNull(TripInfoWidgetBinding.inflate(inflater).getRoot());
        // These bindings come from the same two wildcard-imported packages; a simple name present
        // in both would not compile here, so each name resolves to one class.
        assertNotNull(ActivityBookingBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityOrderMessageBinding.inflate(inflater).getRoot());
        assertNotNull(CustomDropdownLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(ExtraChargeItemLayoutBinding.inflate(inflater).getRoot());
        assertNotNull(LoadingBinding.inflate(inflater).getRoot());
        assertNotNull(PopLocationRequestBinding.inflate(inflater).getRoot());
        assertNotNull(PopupG3LocationRequestBinding.inflate(inflater).getRoot());
        assertNotNull(PopupMessageBinding.inflate(inflater).getRoot());
        assertNotNull(TotalAmountWidgetBinding.inflate(inflater).getRoot());
    }

    /** The image views that the screens show before (or without) code filling them draw a placeholder. */
    @Test
    public void imageViewsThatNoCodeFillsDrawAPlaceholder() {
        LayoutInflater inflater = newInflater();
        // The trip-detail layout holds the map fragment, so it takes its own inflater while the
        // other layouts here share one.
        ActivityTripDetailBinding detail = ActivityTripDetailBinding.inflate(newInflater());
        ActivitySplashBinding splash = ActivitySplashBinding.inflate(inflater);
        LoadingBinding loading = LoadingBinding.inflate(inflater);
        ActivityOrderMessageBinding order = ActivityOrderMessageBinding.inflate(inflater);
        // Bindings kept in locals supply several views each; the rest are read straight off
        // one-off inflations.
        ImageView[] views = {ContentMainBinding.inflate(newInflater()).mainLogo, detail.btnHideMap, detail.btnClose,
                splash.ivLoading, splash.ivLogo, loading.ivLogo, loading.loadingImageId, order.ivLogo, order.ivPickup,
                order.ivDropOffPint, PopLocationRequestBinding.inflate(inflater).imageView,
                ActivityShareMapBinding.inflate(newInflater()).imageView, ActivityProfileBinding.inflate(inflater).ivUserAvatar,
                ItemAdminBinding.inflate(inflater).ivPicture, NavHeaderBinding.inflate(inflater).ivUserImage};
        for (ImageView view : views) {
            // The resource entry name of the view's id is the failure message, so a failure names
            // the view whose getDrawable is null, meaning its layout set no image.
            assertNotNull(view.getResources().getResourceEntryName(view.getId()), view.getDrawable());
        }
    }
}
