/*
 * Holds a menu title and its list of submenu strings; the list starts empty, and setSubMenu stores
 * the given list itself.
 */
package mobi.welbelor.vemalecomreader.adapter;

import java.util.ArrayList;
import java.util.List;

public class MeniItem {
	String title;
	List<String> subMenu = new ArrayList<String>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getSubMenu() {
		return subMenu;
	}

	public void setSubMenu(List<String> subMenu) {
		this.subMenu = subMenu;
	}
}
