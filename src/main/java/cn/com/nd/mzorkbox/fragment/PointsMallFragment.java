/*
 * Hosts a points-mall screen with a tab strip bound to a ViewPager whose pages come from
 * TabsAdapter on the child fragment manager, and can open on a given tab. The tab index arrives in
 * the arguments, is read in onCreate and written back in onDestroy. It is applied at the end of
 * onViewCreated, once the tabs exist. Views come from findCachedView, which memoizes lookups per
 * id until onDestroyView clears them.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.TabsAdapter;
import cn.com.nd.mzorkbox.base.BaseFragment;
import cn.com.nd.mzorkbox.data.ViewHelper;

import java.util.HashMap;

public final class PointsMallFragment
  extends BaseFragment
{
  public static final Companion Companion = new Companion();
  /**
   * Index of the tab to select when the view is built; -1 means keep the default tab.
   */
  private int targetTab;
  private HashMap _$_findViewCache;
  
  public PointsMallFragment()
  {
    setPageName("AssetFragment");
  }
  
  @Override
  public View findCachedView(int paramInt)
  {
    // Lazy per-id cache; returns null when the fragment has no view, otherwise stores the lookup
    // for each id.
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View localView2 = (View)_$_findViewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView2 = getView();
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      _$_findViewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  @Override
  public void clearViewCache()
  {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // -1 when the argument is absent, which the range check in onViewCreated treats as no
    // selection.
    targetTab = getArguments().getInt("target", -1);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    return paramLayoutInflater.inflate(R.layout.fragment_asset, paramViewGroup, false);
  }
  
  @Override
  public void onDestroy()
  {
    // Writes the value back into the arguments so a recreated instance reads the same tab.
    getArguments().putInt("target", targetTab);
    super.onDestroy();
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Cached Views belong to the destroyed layout and must not be reused.
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    ViewHelper.TabLayoutHelper.INSTANCE.setDividers((TabLayout)findCachedView(R.id.tl_mall), -1, R.dimen.const_4dp);
    ((AppCompatTextView)findCachedView(R.id.tv_title)).setText("积分商城");
    ((TextView)findCachedView(R.id.tv_back)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        PointsMallFragment.this.getActivity().onBackPressed();
      }
    });
    ViewPager localViewPager = (ViewPager)findCachedView(R.id.vp_mall);
    FragmentManager localFragmentManager = getChildFragmentManager();
    // The child fragment manager ties the pages to this fragment rather than to the activity.
    localViewPager.setAdapter(new TabsAdapter(localFragmentManager));
    ((TabLayout)findCachedView(R.id.tl_mall)).setupWithViewPager(localViewPager);
    ViewHelper.TabLayoutHelper.INSTANCE.setTabMargins((TabLayout)findCachedView(R.id.tl_mall), R.dimen.const_32dp, R.dimen.const_0, R.dimen.const_32dp, R.dimen.const_0);
    // Tabs exist only after setupWithViewPager, so this check must come after it; e.g. with 3
    // tabs, targets 0 to 2 are selected while -1 or 3 leave the default tab.
    if ((targetTab < ((TabLayout)findCachedView(R.id.tl_mall)).getTabCount()) && (targetTab >= 0))
    {
      TabLayout.Tab localTab = ((TabLayout)findCachedView(R.id.tl_mall)).getTabAt(targetTab);
      if (localTab != null) {
        localTab.select();
      }
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    // Default-argument bridge: a missing target selects no tab (-1).
    public static PointsMallFragment newInstance$default(Companion paramCompanion, int paramInt1, int paramInt2, Object paramObject)
    {
      // Bit 0 of the mask marks the argument as omitted: mask 1 gives newInstance(-1), mask 0
      // passes paramInt1 through.
      return paramCompanion.newInstance((paramInt2 & 1) != 0 ? -1 : paramInt1);
    }
    
    public final PointsMallFragment newInstance(int paramInt)
    {
      PointsMallFragment localPointsMallFragment = new PointsMallFragment();
      localPointsMallFragment.setArguments(new Bundle());
      // Written after setArguments so the Bundle read in onCreate holds the target.
      localPointsMallFragment.getArguments().putInt("target", paramInt);
      return localPointsMallFragment;
    }
  }
}
