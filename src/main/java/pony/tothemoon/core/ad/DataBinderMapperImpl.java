/*
 * Maps inflated views to data-binding objects for the native ad container, the only layout
 * registered in layoutIdMap. b checks the view's tag and builds a NativeAdContainerBinding from
 * the collected views. c handles multi-view roots and never builds a binding. collectDependencies
 * adds the base adapters mapper so its bindings can be found as well.
 */
package pony.tothemoon.core.ad;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import binding.NativeAdContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    // native_ad_container layout
    layoutIdMap.put(2131493018, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View view) {
    // The lookup key is the registered layout constant rather than anything read from the view, so
    // the result is 1 and the native ad branch is taken for every view.
    int localizedLayoutId = layoutIdMap.get(2131493018);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // The tag must be exactly layout/native_ad_container_0. A missing tag throws
        // RuntimeException and any other tag throws IllegalArgumentException.
        if (!"layout/native_ad_container_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for native_ad_container is invalid. Received: " + tag);
        }
        // Seven slots are read back by index: slot 0 is the NativeAdView, 6 the AdChoicesView, and
        // 4 and 2 the text views handed to the binding.
        Object[] boundViews = new Object[7];
        ViewDataBinding.s0(view, boundViews, NativeAdContainerBinding.viewsWithIds, true);
        NativeAdView adView = (NativeAdView) boundViews[0];
        ImageView image1 = (ImageView) boundViews[1];
        AdChoicesView adChoicesView = (AdChoicesView) boundViews[6];
        TextView text4 = (TextView) boundViews[4];
        TextView text3 = (TextView) boundViews[3];
        TextView text2 = (TextView) boundViews[2];
        ImageView image5 = (ImageView) boundViews[5];
        NativeAdContainerBinding binding = new NativeAdContainerBinding(view, adView, adChoicesView, text4, text2);
        binding.dirtyFlags = -1L;
        binding.adView.setTag(null);
        view.setTag(2131296467, binding);
        synchronized (binding) {
          binding.dirtyFlags = 1L;
        }
        binding.t0();
        return binding;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views) {
    if(views.length == 0) {
      return null;
    }
    // For a multi-view root, an untagged first view throws; a tagged one still yields null.
    if(layoutIdMap.get(2131493018) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
