/*
 * Expandable list adapter for help entries: each element of mData is one group showing its
 * questionDescribe, with exactly one child showing its anwer. Row views are inflated only when
 * convertView is null and otherwise reused, and the group icon follows isExpanded.
 */
package www.jwd168.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import www.jwd168.com.R;
import www.jwd168.com.bean.HelpCenterInfo;

/**
 * 帮助中心: 每个问题一组,组下一条答案
 */
public class HelperCenterAdapter extends BaseExpandableListAdapter {

	private List<HelpCenterInfo.HelpCenterList> mData;
	private Context mContext;

	/**
	 * mData and mContext are set only here, so this must run before the list asks for counts or
	 * views. The list is kept by reference, so later edits to it show after notifyDataSetChanged.
	 */
	public void setData(List<HelpCenterInfo.HelpCenterList> data, Context context) {
		this.mData = data;
		this.mContext = context;
	}

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every question has one answer row, so childPosition is always 0 in the methods below.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mData.get(groupPosition).anwer;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they do not follow an item when the data changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : View.inflate(mContext, R.layout.ui_help_center_item, null);
		TextView tv_group = (TextView) view.findViewById(R.id.tv_group);
		ImageView iv_group = (ImageView) view.findViewById(R.id.iv_group);
		tv_group.setText(mData.get(groupPosition).questionDescribe);
		// 收起时显示"展开"图标,展开时显示"收起"图标
		iv_group.setBackgroundResource(isExpanded ? R.drawable.close : R.drawable.open);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : View.inflate(mContext, R.layout.ui_help_center_child_item, null);
		TextView tv_child = (TextView) view.findViewById(R.id.tv_child);
		tv_child.setText(mData.get(groupPosition).anwer);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Answer rows cannot be selected; taps on them do nothing.
		return false;
	}
}
