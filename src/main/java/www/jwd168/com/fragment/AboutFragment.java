/*
 * Shows a fixed About screen with three contact rows and opens a matching external app when a row
 * is tapped. Each row pairs a label from address with the value held in Website, Microblog or
 * Mail. The view is inflated in onCreateView and wired in onViewCreated, where injection must run
 * before tv_title or lv_more is touched. The row order is shared by the address array, the switch
 * in getView and the switch in onItemClick, so all three must stay in step.
 */
package www.jwd168.com.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;

/***
 * about关于界面
 */
public class AboutFragment extends Fragment implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	/** 更多 */
	@ViewInject(R.id.lv_more)
	private ListView lv_more;

	/**
	 * Labels for the left column; index 0, 1 and 2 must match the positions used in getView and
	 * onItemClick.
	 */
	private String[] address = new String[] { "官方网址", "官方微博", "官方邮箱" };

	private MyBaseAdapter adapter;
	String Website = "http://www.lending.example/";
	String Microblog = "示例公司";
	String Mail = "service@lending.example";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = View.inflate(getActivity(), R.layout.fragment_about, null);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Binds the @ViewInject fields and the @OnClick back handler from this view; every later
		// line relies on those fields being non-null.
		ViewUtils.inject(this, view); // 找到控件

		tv_title.setText("关于");

		adapter = new MyBaseAdapter();
		lv_more.setAdapter(adapter);
		lv_more.setOnItemClickListener(this);

	}

	@OnClick(R.id.iv_back)
	public void back(View v) {
		FragmentManager fm = getFragmentManager();
		// Returns to the previous screen by popping the last back-stack entry; with an empty stack
		// nothing is popped.
		fm.popBackStack();
	}

	private class MyBaseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return address.length;
		}

		@Override
		public Object getItem(int position) {
			return address[position];
		}

		@Override
		public long getItemId(int position) {
			// Row ids are not used; clicks are dispatched by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			viewHolder holder = null;
			// Rows are recycled: a row is inflated and its holder attached as a tag only once, and
			// later calls reuse the holder to skip findViewById.
			if (convertView == null) {
				holder = new viewHolder();
				convertView = View.inflate(getActivity(), R.layout.about_item,
						null);
				holder.tv_item = (TextView) convertView
						.findViewById(R.id.tv_item);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_content);
				convertView.setTag(holder);
			} else {
				holder = (viewHolder) convertView.getTag();
			}

			String addressName = (String) getItem(position);
			holder.tv_item.setText(addressName);

			// Position picks the value text, for example position 2 shows 官方邮箱 beside Mail.
			switch (position) {
			case 0:
				holder.tv_content.setText(Website);
				break;

			case 1:
				holder.tv_content.setText(Microblog);
				break;
			case 2:
				holder.tv_content.setText(Mail);
				break;

			}

			return convertView;

		}
	}

	static class viewHolder {
		TextView tv_item;
		TextView tv_content;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:// 官方网址
			Uri uri = Uri.parse(Website);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			break;

		case 1:// 官方微博
			// This row opens a fixed profile page, not the Microblog text shown in the list.
			Uri weiboUri = Uri.parse("http://weibo.com/u/1000000000");
			Intent weiboIt = new Intent(Intent.ACTION_VIEW, weiboUri);
			startActivity(weiboIt);
			break;

		case 2:// 官方邮箱

			// ACTION_SENDTO with a mailto: URI targets mail apps only; the subject and body are
			// prefilled empty.
			Intent data = new Intent(Intent.ACTION_SENDTO);
			data.setData(Uri.parse("mailto:" + Mail));
			data.putExtra(Intent.EXTRA_SUBJECT, "");
			data.putExtra(Intent.EXTRA_TEXT, "");
			// This case catches ActivityNotFoundException and shows a short toast when no app can
			// handle the mail intent.
			try {
				startActivity(data);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "没有可用的邮件应用", Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}
}
