/*
 * Plain holder for one subtitle string, with getter and setter.
 */
package mobi.welbelor.vemalecomreader.adapter;

public class SubEvent {
	String subTitle;

	

	public String getSubTitle() {
		return subTitle;
	}



	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
}
