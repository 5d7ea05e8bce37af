/*
 * Adapter for WordLove rows showing title, author and snippet, where the snippet is parsed as HTML
 * before display. The list is held by reference and replaced through setContents, after which the
 * caller has to call notifyDataSetChanged.
 */
package mobi.welbelor.vemalecomreader.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.welbelor.vemalecomreader.R;
import mobi.welbelor.vemalecomreader.model.WordLove;

public class WordOfLoveAdapter extends BaseAdapter {
	List<WordLove> contents = new ArrayList<WordLove>();
	Context context; 
	public WordOfLoveAdapter(Context context, List<WordLove> loves) {
		contents = loves;
		this.context = context;
	}
	
	public void setContents(List<WordLove> contents) {
		this.contents = contents;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View v = convertView;

		// Inflates only when no recycled row is given; a reused row just gets its three texts
		// replaced.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.worditem, null);
		}
		TextView title = (TextView) v.findViewById(R.id.title);
		TextView author = (TextView) v.findViewById(R.id.author);
		TextView sniplet = (TextView) v.findViewById(R.id.sniplet);
		
		title.setText(contents.get(pos).getTitle());
		author.setText(contents.get(pos).getAuthor());
		// Html.fromHtml turns markup into styled text, so "<b>x</b>" shows x in bold and entities
		// such as "&amp;" become "&".
		sniplet.setText(Html.fromHtml(contents.get(pos).getSnippet()));
		
		return v;
	}
}
