/*
 * Supplies the five pages of the main pager. For positions 0 to 4 it returns the shared instance
 * from each fragment's getInstance, and it takes the page count from the length of
 * Config.main_tabicon.
 */
package com.example.andysong.nuclearradiation.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.andysong.nuclearradiation.Activity.Data1Fragment;
import com.example.andysong.nuclearradiation.Frgment.EquipmentFragment;
import com.example.andysong.nuclearradiation.Frgment.FunctionFragment;
import com.example.andysong.nuclearradiation.Frgment.InformationFragment;
import com.example.andysong.nuclearradiation.Frgment.MyFragment;
import com.example.andysong.nuclearradiation.Uitl.Config;

public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Any position outside 0–4 falls through and returns null, so main_tabicon is expected to
        // hold no more than five entries.
        switch (position) {
            case 0:
                fragment = FunctionFragment.getInstance();
                break;
            case 1:
                fragment = EquipmentFragment.getInstance();
                break;
            case 2:
                fragment = Data1Fragment.getInstance();
                break;
            case 3:
                fragment = InformationFragment.getInstance();
                break;
            case 4:
                fragment = MyFragment.getInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Tying the count to the tab icon array keeps the pager and the tab bar the same length.
        return Config.main_tabicon.length;
    }

}
