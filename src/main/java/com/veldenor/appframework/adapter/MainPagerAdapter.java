/*
 * Backs a ViewPager with a fixed list of fragments. A page that scrolls out of range is hidden
 * rather than detached, and it is shown again when it comes back, so each fragment keeps its view.
 * Only the current page is resumed, and the others stay started.
 */
package com.veldenor.appframework.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 使用hide show 隐藏和显示 来隐藏和显示页面 防止 frgment 被回收
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private FragmentManager fm;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps off-screen fragments at STARTED, so only the
        // visible page receives onResume.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragmentList == null || fragmentList.size() == 0) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Hides the fragment instead of calling super, so it stays in the manager; position must
        // still index that same fragment in the list.
        fm.beginTransaction().hide(fragmentList.get(position)).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Super finds the fragment already added for this position, or adds one from getItem,
        // before it is shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
