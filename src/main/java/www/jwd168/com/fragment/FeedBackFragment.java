/*
 * Shows a feedback form with a back icon and a commit button. Commit checks the trimmed text,
 * clears the field and, half a second later, shows a confirmation toast posted from a background
 * thread to the main looper. A focus listener removes the hint once the field gains focus.
 */
package www.jwd168.com.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import www.jwd168.com.R;

public class FeedBackFragment extends Fragment {
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.bt_commit)
	private Button bt_commit;
	@ViewInject(R.id.et_feed_back)
	private EditText et_feed_back;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the view; injection and listeners wait for onViewCreated.
		View view = View.inflate(getActivity(), R.layout.fragment_feedback,
				null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		tv_title.setText("意见反馈");
		MyOnFocusChangeListener listener = new MyOnFocusChangeListener();
		et_feed_back.setOnFocusChangeListener(listener);

	}
	@OnClick(R.id.iv_back)
	public void back(View v){
		FragmentManager fm = getFragmentManager();
		fm.popBackStack();
	}
	@OnClick(R.id.bt_commit)
	public void commit(View v){
		final String str = et_feed_back.getText().toString().trim();
		// Text made only of spaces trims to empty and gets the prompt toast; the field keeps its
		// content.
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(getActivity(), "请输入您宝贵的意见哦", Toast.LENGTH_SHORT).show();
		}else{
			// The field is cleared at once, before the delayed confirmation appears.
			et_feed_back.setText("");
			// 500 ms 内离开本页则 getActivity() 为 null, 先取下
			final Context context = getActivity();
			// A plain thread serves only for the 500 ms wait, so the main thread is never blocked.
			new Thread(){
				@Override
				public void run() {
					SystemClock.sleep(500);
					// Toast 交给主线程显示, 本线程随即结束
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(context, "您的意见反馈成功,我们会尽快解决",
									Toast.LENGTH_LONG).show();
						}
					});
				}
			}.start();
			
		}
	}
	private class MyOnFocusChangeListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Once focused, the hint is removed and is not restored when focus leaves.
			if (hasFocus) {
				et_feed_back.setHint(null);
			}
		}
	}
}
