/*
 * Pull-to-refresh list that refreshes only from the top and carries a fixed footer. Every
 * constructor calls the library base and then init, so code-built and XML-built instances get the
 * same setup. The footer's button, loading row and container are public, so the owning screen can
 * switch between them while loading more.
 */
package www.jwd168.com.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import www.jwd168.com.R;

public class PullDownListView extends PullToRefreshListView {

	public RelativeLayout rl_lv_footer;
	
	public Button bt_lv_footer;
	
	public LinearLayout ll_loading;

	public PullDownListView(Context context) {
		super(context);
		init();
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public PullDownListView(Context context, Mode mode) {
		super(context,mode);
		init();
	}
	

	public PullDownListView(Context context, Mode mode,
			PullToRefreshBase.AnimationStyle animStyle) {
		super(context,mode,animStyle);
		init();
	}
	

	private void init() {
		//设置模式
		setMode(Mode.PULL_FROM_START);
		
		// The arguments true and false pick only the start (header) loading layout, which matches
		// PULL_FROM_START.
		ILoadingLayout ilp = getLoadingLayoutProxy(true , false);
		
		// The last-updated label is set once here, so it shows the construction time unless a
		// caller changes it.
		String time = DateUtils.formatDateTime(getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
		ilp.setPullLabel("下拉刷新");
		ilp.setReleaseLabel("释放刷新");
		ilp.setRefreshingLabel("正在刷新");
		ilp.setLastUpdatedLabel("上次刷新时间:" + time);
		
	    ListView listView = getRefreshableView();
	    // 添加底部布局
		View footer = View.inflate(getContext(), R.layout.lv_footer, null);
		listView.addFooterView(footer);
		
		bt_lv_footer = (Button) footer.findViewById(R.id.bt_lv_footer);
		ll_loading = (LinearLayout) footer.findViewById(R.id.ll_loading);
		rl_lv_footer = (RelativeLayout) footer.findViewById(R.id.rl_lv_footer);
		
	}
	
}
