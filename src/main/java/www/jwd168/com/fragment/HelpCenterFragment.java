/*
 * Shows a fixed help page: a title bar with a back button and an expandable list of ten hard-coded
 * questions, each expanding to a single answer text. Views are bound by xUtils injection in
 * onViewCreated. After that, init fills the two parallel string arrays, installs a listener that
 * keeps only one question open, and attaches the inner adapter, which reads those arrays by group
 * index. The back button pops the fragment manager's back stack.
 */
package www.jwd168.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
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

/**
 * 帮助中心
 */
public class HelpCenterFragment extends Fragment {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.el)
    private ExpandableListView el;

    private MyExpandableAdapter adapter;
    /**
     * Question texts; the adapter's group count comes from this array's length, so it must be
     * filled before the adapter is set.
     */
    private String[] groupDatas;
    /**
     * Answer texts, parallel to groupDatas by index: the answer for group i is childDatas[i], so
     * both arrays need the same length.
     */
    private String[] childDatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_help_center, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must run before init, because init dereferences tv_title and el, which stay
        // null until ViewUtils binds them from this view.
        ViewUtils.inject(this, view);

        init();
    }

    private void init() {
        //init the header
        tv_title.setText("帮助中心");

        groupDatas = new String[]{"如何获得投资收益?",
                "示例平台如何保证投资人本息安全?",
                "什么情况下资金会被冻结?",
                "怎么注册?",
                "怎么提现?",
                "怎么充值?",
                "怎么绑定银行卡?",
                "成功注册后,是否能够修改绑定手机号?",
                "我的姓名中含有英文字符,是否可以认证?",
                "有哪些方式可以给账户充值?"};

        childDatas = new String[]{"我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!",
                "我阿明大神真的好牛逼啊!\n我好崇拜他啊!"};

        // 只保持一个分组展开
        el.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every group except the one just expanded, so at most one answer is
                // open; e.g. expanding group 3 while group 1 is open closes group 1, and
                // collapsing an already closed group changes nothing.
                for (int i = 0; i < groupDatas.length; i++) {
                    if (groupPosition != i) {
                        el.collapseGroup(i);
                    }
                }
            }
        });
        // The adapter reads the arrays through the enclosing fragment, so it is created only after
        // both have been assigned.
        adapter = new MyExpandableAdapter();
        el.setAdapter(adapter);
    }

    /**
     * Bound to the back icon by ViewUtils.inject in onViewCreated.
     */
    @OnClick(R.id.iv_back)
    public void back(View v) {
        // Popping returns to the screen that was pushed before this fragment; with an empty back
        // stack nothing happens.
        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
    }


    private class MyExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return groupDatas.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every question has exactly one answer row, so childPosition is always 0 in the
            // methods below and they index by groupPosition only.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupDatas[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childDatas[groupPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = View.inflate(getActivity(), R.layout.help_center_group_item, null);

            TextView tv_group = (TextView) view.findViewById(R.id.tv_group);
            ImageView iv_group = (ImageView) view.findViewById(R.id.iv_group);

            String text = groupDatas[groupPosition];
            tv_group.setText(text);

            // The arrow follows the current state: the open drawable while collapsed and the close
            // drawable while expanded, so it flips each time the list redraws the group.
            if (!isExpanded) {
                iv_group.setBackgroundResource(R.drawable.open);
            } else {
                iv_group.setBackgroundResource(R.drawable.close);
            }

            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call without reusing convertView; the text is
            // picked by group because each group has one child.
            View view = View.inflate(getActivity(), R.layout.help_center_child_item, null);
            TextView tv_child = (TextView) view.findViewById(R.id.tv_child);
            String text = childDatas[groupPosition];
            tv_child.setText(text);
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows are not selectable, so tapping them triggers nothing; only the group
            // headers react, by expanding or collapsing.
            return false;
        }
    }
}
