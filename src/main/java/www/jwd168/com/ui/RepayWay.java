/*
 * Screen that lists repayment types in an expandable list. Each group shows a short type label,
 * with one child holding its longer description. The adapter reads three arrays filled in
 * initData: groupDatas gives the same heading for every group, repay_ways gives the per-group
 * label, and childDatas gives both the group count and the child text. An expand listener
 * collapses every other group, so at most one is open at a time.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;

public class RepayWay extends Activity {
	@ViewInject(R.id.el)
	private ExpandableListView el;
	private String[] groupDatas;
	private String[] childDatas;
	private MyExpandableAdapter adapter;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	/**
	 * Indexed by group position alongside childDatas, so both arrays need the same length and
	 * order.
	 */
	private  String[] repay_ways;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repay_way);
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		tv_title.setText("还款方式");
		// 还款方式条目内容
		groupDatas = new String[] { "还款方式介绍" };

		// 还款方式子条目详情
		childDatas = new String[] { "按月分期还款", "按月付息,到期还本", "秒还","一次性还本付息" };
		//标的还款方式
		repay_ways=new String[]{"分期还款","先息后本","秒还","一次性还款"};

		el.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// 当条目展开的时候，闭合其他的条目
				for (int i = 0; i < childDatas.length; i++) {
					// The loop bound is childDatas.length, which equals the group count returned
					// by getGroupCount, so every group except the one just opened is collapsed.
					if (groupPosition != i) {
						el.collapseGroup(i);
					}
				}
			}
		});
		adapter = new MyExpandableAdapter();
		el.setAdapter(adapter);

	}

	// 点击事件
	@OnClick(R.id.iv_back)
	public void back(View v) {
		finish();
	}

	private class MyExpandableAdapter extends BaseExpandableListAdapter {
		private TextView tv_repay_way;
 
		@Override
		public int getGroupCount() {
			// There are four groups, one per entry in childDatas, not one per entry in groupDatas.
			return childDatas.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Every group has exactly one child, which holds its description.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return childDatas[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// This indexes by childPosition, not groupPosition. getChildView relies on that by
			// passing the group position as the second argument.
			return childDatas[childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			// All ids are 0 and hasStableIds returns false, so the list cannot tell rows apart by
			// id.
			return 0;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is not reused.
			View view = View.inflate(RepayWay.this,
					R.layout.activity_repay_way_item, null);
			TextView tv_group = (TextView) view.findViewById(R.id.tv_group);
			ImageView iv_group = (ImageView) view.findViewById(R.id.iv_group);
			 tv_repay_way = (TextView) view.findViewById(R.id.tv_repay_way);
			// Every group shows groupDatas[0] as its heading; the text that tells groups apart is
			// the label set below.
			String text = groupDatas[0];
			tv_group.setText(text);
			for(int i=0;i<childDatas.length;i++){
				// The label ends up as repay_ways[groupPosition]; for example, group 1 shows 先息后本.
				tv_repay_way.setText(repay_ways[groupPosition]);
			}
			
		

			// The open drawable marks a collapsed group and the close drawable an expanded one.
			if (!isExpanded) {
				iv_group.setBackgroundResource(R.drawable.open);
			} else {
				iv_group.setBackgroundResource(R.drawable.close);
			}

			return view;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			View view = View.inflate(RepayWay.this,
					R.layout.activity_repay_way_child_item, null);
			TextView tv_child = (TextView) view.findViewById(R.id.tv_child);
			// Passing groupPosition as the second argument makes getChild return
			// childDatas[groupPosition], so group 2 shows 秒还 as its child.
			String text = (String) getChild(0, groupPosition);
			tv_child.setText(text);
			
			return view;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

	}

}
