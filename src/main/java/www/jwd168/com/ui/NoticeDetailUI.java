/*
 * Shows one notice's detail. The activity takes a notice id from its launching intent, posts it as
 * JSON to the news-detail endpoint, and fills the title, publish time and HTML-rendered body from
 * the parsed reply. onCreate must inflate the layout and inject the views before init, because
 * initHeader and the response callback write straight into the injected TextViews.
 */
package www.jwd168.com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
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
import www.jwd168.com.bean.NoticeDetailInfo;

public class NoticeDetailUI extends Activity {

	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_notice_title)
	private TextView tv_notice_title;
	@ViewInject(R.id.tv_notice_time)
	private TextView tv_notice_time;
	@ViewInject(R.id.tv_notice_content)
	private TextView tv_notice_content;
	
	private HttpUtils httpUtils;
	private Gson gson;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_notice_detail);
		ViewUtils.inject(this);
		init();
	}
	
	private void init() {
		// HttpUtils is built with a timeout of 3000. It and the Gson instance must exist before
		// initData sends its request and parses the reply.
		httpUtils = new HttpUtils(3000);
		gson = new Gson();
		initHeader();
		initData();
	}


	private void initHeader() {
		tv_title.setText("公告详情");
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		
	}
	private void initData() {
		// The intent extra "id" is sent under the key "newid", so for an id of "42" the info body
		// parameter is {"newid":"42"}.
		String id = getIntent().getStringExtra("id");
		RequestParams params = new RequestParams();
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("newid", id);
		String info = gson.toJson(dataMap);
		
		params.addBodyParameter("info", info);
		String url = "http://api.p2p-lender.example/app/frontNewsDetails.do";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				
				// The reply is mapped onto NoticeDetailInfo, and all three shown values are read
				// from its paramMap member.
				NoticeDetailInfo noticeDetailInfo = gson.fromJson(json, NoticeDetailInfo.class);
				tv_notice_title.setText(noticeDetailInfo.paramMap.title);
				tv_notice_time.setText(noticeDetailInfo.paramMap.publishTime);
				// The content is HTML, so Html.fromHtml turns its tags into styled spans instead
				// of showing them as literal text.
				Spanned fromHtml = Html.fromHtml(noticeDetailInfo.paramMap.content);
				tv_notice_content.setText(fromHtml);
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				
				
			}
		});
		
		
	}

}
