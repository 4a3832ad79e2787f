/*
 * Holds one favorite calendar entry: an id, a list position, a title, solar and lunar date texts,
 * a checked flag and notes. Values are set through setters, but only id, title, the solar date and
 * the checked flag can be read back.
 */
package app.favorite;

/**
 * 收藏日历
 * 
 * 
 */
public class FavoriteBean {

	private int id;
	private int position;
	private String title;
	private String calendar; // 公历
	private String lunar; // 农历
	private boolean checked; // 是否选中
	private String notes; // 备注

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public boolean getChecked() {
		return checked;
	}

	@Override
	public String toString() {
		// The text includes every field except the checked flag.
		return "FavoriteBean [id=" + id + ", postion=" + position + ", title="
				+ title + ", calendar=" + calendar + ", lunar=" + lunar
				+ ", notes=" + notes + "]";
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCalendar() {
		return calendar;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setCalendar(String calendar) {
		this.calendar = calendar;
	}

}
