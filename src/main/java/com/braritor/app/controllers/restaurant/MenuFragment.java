/*
 * Menu tab of the restaurant pager: the restaurant's categories as groups and their items as
 * children of an expandable list, drawn by MenuAdapter. Once its list exists it tells the host
 * through MenuReady, and the host hands it the categories with setData. A tap on an item goes to
 * the host's ClickListener.
 */
package com.braritor.app.controllers.restaurant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.desmond.parallaxviewpager.RecyclerViewFragment;
import com.braritor.app.databinding.FragmentMenuBinding;
import com.braritor.app.models.MenuCategoriesItem;
import com.braritor.app.models.MenuCategory;

import java.util.List;

public class MenuFragment extends RecyclerViewFragment {
    private FragmentMenuBinding binding;
    private int restaurantId;

    /**
     * Arguments instead of constructor fields, so the fragment survives being recreated.
     */
    public static MenuFragment newInstance(int position, int restaurantId) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putInt("restaurantId", restaurantId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        restaurantId = getArguments().getInt("restaurantId");
        binding.list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                MenuCategoriesItem item = (MenuCategoriesItem) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                ((ClickListener) getActivity()).click(restaurantId, item.getId());
                return true;
            }
        });
        // The list exists now, so the host may call setData, at once if its categories arrived.
        ((MenuReady) getActivity()).menuReady();
        return binding.getRoot();
    }

    /**
     * The restaurant id given here replaces the one from the arguments.
     */
    public void setData(List<MenuCategory> menuCategories, int restaurantId) {
        this.restaurantId = restaurantId;
        binding.list.setAdapter(new MenuAdapter(getActivity(), menuCategories));
    }

    @Override
    protected void setScrollOnLayoutManager(int scrollY) {
        // The list has no header placeholder to line up with the parallax header, so it keeps its
        // own scroll position.
    }

    public interface ClickListener {
        void click(int restaurantId, int itemId);
    }

    public interface MenuReady {
        void menuReady();
    }
}
