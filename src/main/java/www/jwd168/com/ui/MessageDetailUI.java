/*
 * Shows one message: the title and time passed in the intent by the list screen appear first, then
 * the body is fetched by message id and user id and rendered from HTML. initHeader hides the
 * content layout, initUtils creates the Gson and HttpUtils that loadData uses, and initData reads
 * the extras and starts the request, in that order. On a reply the loading layout is hidden and
 * the content shown; an empty or non-JSON reply, or one without mailContent, goes to onFailure,
 * which shows a toast.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.MessageDetailInfo;
import www.jwd168.com.utils.SPUtils;

/**
 * 
 * 消息详情
 *
 */
public class MessageDetailUI extends Activity {

	protected static final String Tag = "MessageDetailUI";

	@ViewInject(R.id.tv_title)
	private TextView tv_title;

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;

	@ViewInject(R.id.ll)
	private LinearLayout ll;

	@ViewInject(R.id.ll_loading)
	private LinearLayout ll_loading;

	@ViewInject(R.id.tv_message_title)
	private TextView tv_message_title;

	@ViewInject(R.id.tv_time)
	private TextView tv_time;

	@ViewInject(R.id.tv_content)
	private TextView tv_content;

	private HttpUtils httpUtils;

	private Gson gson;

	private MessageDetailInfo messageDetailInfo;

    /**
     * The message id from the "msgID" extra, sent to the server as info.id.
     */
    private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_message_detail);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		initHeader();
		// Must run before initData, since loadData uses gson and httpUtils.
		initUtils();
		initData();
	}

	private void initUtils() {
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
	}

	private void initData() {

		Intent intent = getIntent();
		// The casts hold because the list screen puts these extras as Strings.
		String title = (String) intent.getSerializableExtra("title");
		String time = (String) intent.getSerializableExtra("time");

		id = (String) intent.getSerializableExtra("msgID");

		tv_message_title.setText(title);
		tv_time.setText(time);

		loadData();
	}

	private void loadData() {

		RequestParams params = new RequestParams();
		Map<String, String> auth_map = new HashMap<String, String>();
		Map<String, String> info_map = new HashMap<String, String>();

		String uid = SPUtils.getString(this, "login_user_id", "");

		auth_map.put("uid", uid);
		info_map.put("id", id);
		params.addBodyParameter("auth", gson.toJson(auth_map));
		params.addBodyParameter("info", gson.toJson(info_map));

		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.lending-app.example/app/queryMsgDetail.do", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The content is shown before parsing, so even when parsing fails the
						// title and time from the intent stay visible.
						ll_loading.setVisibility(View.INVISIBLE);
						ll.setVisibility(View.VISIBLE);

						String json = responseInfo.result;
						messageDetailInfo = processData(json);
						// 空应答, 非 JSON 或没有内容 (如消息不存在)
						if (messageDetailInfo == null || messageDetailInfo.mailContent == null) {
							// Reuses the failure path with a null error and the raw body as msg,
							// giving the same toast as a network failure.
							onFailure(null, json);
							return;
						}

						String content = messageDetailInfo.mailContent;
						Spanned fromHtml = Html.fromHtml(content);
						tv_content.setText(fromHtml);

						// Replaces the time taken from the intent with the server's sendTime
						// string exactly as sent.
						String time = messageDetailInfo.sendTime;
						tv_time.setText(time);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(MessageDetailUI.this, "获取服务器数据失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Returns null when the body is empty, since Gson gives null then, or when it is not valid
	 * JSON.
	 */
	protected MessageDetailInfo processData(String json) {
		MessageDetailInfo messageDetailInfo = null;
		try {
			messageDetailInfo = gson.fromJson(json,
					MessageDetailInfo.class);
		} catch (JsonSyntaxException e) {
			// 非 JSON 的应答按失败处理
		}
		return messageDetailInfo;
	}

	private void initHeader() {
		// The content layout stays hidden until a reply arrives.
		ll.setVisibility(View.INVISIBLE);

		tv_title.setText("消息中心");
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
	}
}
