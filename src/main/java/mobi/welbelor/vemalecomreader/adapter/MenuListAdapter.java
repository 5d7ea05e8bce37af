/*
 * Expandable list adapter over MeniItem groups, each group row showing the item title in upper
 * case and each child row one entry of its sub-menu. Both row kinds are inflated only when no
 * recycled view is given, and both draw text in a typeface loaded once from the Dosis-Medium.otf
 * asset. Group and child ids are plain positions.
 */
package mobi.welbelor.vemalecomreader.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welbelor.vemalecomreader.R;

public class MenuListAdapter extends BaseExpandableListAdapter {
	/**
	 * The raw-typed default list is replaced by the constructor argument, which is kept by
	 * reference, so later changes to the caller's list show up here.
	 */
	List<MeniItem> menuItems = new ArrayList();
	Context context;
	int lastExpandedGroupPosition;
	Typeface typeface;
	

	public MenuListAdapter(Context context, List<MeniItem> menuItems) {
		super();
		this.context = context;
		this.menuItems = menuItems;
		// Loaded once per adapter instead of per row; createFromAsset throws a RuntimeException if
		// the asset is absent.
		typeface = Typeface.createFromAsset(context.getAssets(), "Dosis-Medium.otf");
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return menuItems.get(groupPosition).getSubMenu().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their group, so the second child of any group has id 1.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;
		// Only a null convertView is inflated; a recycled row is reused and just gets its text and
		// typeface reset.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.event_child, null);
		}
		TextView subtitle = (TextView) v.findViewById(R.id.sniplet);
		subtitle.setTypeface(typeface);
		// Sub-menu entries go straight to setText, so each must be a CharSequence.
		subtitle.setText(menuItems.get(groupPosition).getSubMenu().get(childPosition));
		return v;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with an empty sub-menu returns 0 and expands to nothing.
		return menuItems.get(groupPosition).getSubMenu().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return menuItems.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return menuItems.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView;

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.event_group, null);
		}
		TextView title = (TextView) v.findViewById(R.id.sniplet);
		title.setTypeface(typeface);
		// toUpperCase uses the device's default locale.
		title.setText(menuItems.get(groupPosition).getTitle().toUpperCase());
		return v;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child is selectable, so child clicks reach the list's child click listener.
		return true;
	}

}
