/*
 * Pages through a fixed list of fragments. Each fragment gets an arguments Bundle with the
 * adapter-wide "flag" and, if category ids were given, the id at the same position. The page count
 * is the size of the fragment list.
 */
package com.privaria.yijiamall.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> catIdList;
    private int flag;
    public SimpleViewPagerAdapter(FragmentManager fm,List<Fragment> list,int flag,List<String> catIdList) {
        super(fm);
        this.flag = flag;
        this.fragmentList=list;
        this.catIdList=catIdList;
    }
    @Override
    public Fragment getItem(int position) {
        // The same fragment instance from the list is returned. It is not created anew.
        Fragment fragment = fragmentList.get(position);
        Bundle args=new Bundle();
        // Only flags 1 to 4 put a "flag" entry. Any other value leaves it out of the Bundle.
        switch (flag){
            case 1:
                args.putInt("flag",flag);
                break;
            case 2:
                args.putInt("flag",flag);
                break;
            case 3:
                args.putInt("flag",flag);
                break;
            case 4:
                args.putInt("flag",flag);
                break;
        }
        // catIdList is indexed in step with fragmentList. If it is non-empty it must be at least
        // as long as the fragment list. If it is null or empty, no "catId" is added.
        if (catIdList!=null && catIdList.size()!=0){
            args.putString("catId",catIdList.get(position));
        }
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
