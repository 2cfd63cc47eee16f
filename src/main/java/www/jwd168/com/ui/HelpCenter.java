/*
 * Shows help topics in an expandable list, loaded by one POST request when the activity is
 * created. onCreate inflates the layout, sets the title and back button, then calls initData,
 * whose callback parses the JSON reply with Gson into HelpCenterInfo. When the reply's error field
 * is "-1" and its list is non-empty, the entries are copied into showHelpCenterData and
 * processData binds them to a HelperCenterAdapter. An empty body, any other error value or an
 * empty list shows the same failure toast instead, and the list is left without an adapter.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import www.jwd168.com.R;
import www.jwd168.com.adapter.HelperCenterAdapter;
import www.jwd168.com.bean.HelpCenterInfo;

// 帮助中心类
public class HelpCenter extends Activity {
	private ExpandableListView lv;

	/**
	 * The same list object goes to the adapter and to the expand listener, which reads its size to
	 * know how many groups to collapse.
	 */
	private List<HelpCenterInfo.HelpCenterList> showHelpCenterData = new ArrayList<HelpCenterInfo.HelpCenterList>(); // 控制需要显示的帮助中心数据

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_help_center);
		// 初始化View
		lv = (ExpandableListView) findViewById(R.id.el);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("帮助详情"); // 显示标题
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Called last so that lv has already been found when the reply arrives and processData
		// reads it.
		initData();
	}

	// 初始化数据
	private void initData() {
		final Gson gson = new Gson();
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, "http://www.lender.example/app/showCallcenterHelp.do", new RequestCallBack<String>() {

			@Override
			// 请求失败
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(HelpCenter.this, "获取帮助中心数据失败", Toast.LENGTH_SHORT).show();
			}

			// 请求成功
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				// An empty body counts as a failure before Gson sees it.
				if (TextUtils.isEmpty(json)) {
					Toast.makeText(HelpCenter.this, "获取帮助中心数据失败", Toast.LENGTH_SHORT).show();
				} else {
					HelpCenterInfo helpCenterInfo = gson.fromJson(json, HelpCenterInfo.class); // 获取帮助中心的实体类
					// Only the exact string "-1" lets the data through; any other value, including
					// null, takes the failure toast.
					if (!TextUtils.equals(helpCenterInfo.error, "-1")) {
						Toast.makeText(HelpCenter.this, "获取帮助中心数据失败", Toast.LENGTH_SHORT).show();
					} else {
						if (TextUtils.equals(helpCenterInfo.error, "-1")) {
							if (helpCenterInfo == null || helpCenterInfo.helpCenterList == null || helpCenterInfo.helpCenterList.size() == 0) {
								Toast.makeText(HelpCenter.this, "获取帮助中心数据失败", Toast.LENGTH_SHORT).show();
								return;
							} else {
								for (int i = 0; i < helpCenterInfo.helpCenterList.size(); i++) {
									showHelpCenterData.add(helpCenterInfo.helpCenterList.get(i));
								}
							}
							processData(showHelpCenterData); // 处理数据
						}
					}
				}
			}

			// 处理数据
			private void processData(final List<HelpCenterInfo.HelpCenterList> showHelpCenterData) {
				if (lv != null) {
					lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
						@Override
						public void onGroupExpand(int groupPosition) {
							// Collapses every group but the one just opened, so at most one is
							// expanded: opening group 2 of 4 collapses groups 0, 1 and 3.
							for (int i = 0; i < showHelpCenterData.size(); i++) {
								if (groupPosition != i) {
									lv.collapseGroup(i);
								}
							}
						}
					});
					// The adapter gets the list and this activity before it is attached to lv.
					HelperCenterAdapter helperCenterAdapter = new HelperCenterAdapter();
					helperCenterAdapter.setData(showHelpCenterData, HelpCenter.this);
					lv.setAdapter(helperCenterAdapter);
				}
			}
		});
	}
}
