/*
 * Shows a menu of five fixed entries and acts on taps: a help screen, a version check, the phone
 * dialer, or an About or Feedback fragment swapped into fl_content with a back-stack entry. The
 * version check sends a GET request and hands the reply to processData, which parses it with Gson
 * and goes on to setUpdate only when the error field is "-1". setUpdate compares the server's
 * version number with the installed version code and either offers a download dialog or reports
 * the app is current. onCreateView looks up the views that onViewCreated then configures, so those
 * lookups must come first.
 */
package www.jwd168.com.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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

import www.jwd168.com.R;
import www.jwd168.com.bean.UpdateInfo;
import www.jwd168.com.ui.HelpCenter;
import www.jwd168.com.utils.ManagerUpdate;
import www.jwd168.com.utils.UIHelper;

/**
 * 类描述：更多
 */
public class MoreFragment extends Fragment{

	protected static final String TAG = "MoreFragment";
	private TextView iv_more;
	private TextView tv_title;
	private ImageView iv_back;
	private ListView lv_more;
	/**
	 * Row order matters: both getView and the click listener switch on the position in this array,
	 * so reordering entries changes what each row shows and does.
	 */
	private String[] menuItems = new String[] { "帮助中心", "检查更新", "客户热线", "关于", "意见反馈" };
	private HttpUtils  httpUtils;
	private Context mContext;
	private UpdateInfo updateInfo;
	private String versionName;
	private MyBaseAdapter adapter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContext = getActivity();
		View view = View.inflate(mContext, R.layout.fragment_more, null);
		iv_back = (ImageView) view.findViewById(R.id.iv_back);
		iv_more = (TextView) view.findViewById(R.id.iv_more);
		tv_title =(TextView) view.findViewById(R.id.tv_title);
		lv_more = (ListView) view.findViewById(R.id.lv_more);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewUtils.inject(this, view);
		httpUtils = new HttpUtils();
		initHeader();
		iv_back.setVisibility(View.GONE);
		adapter =new MyBaseAdapter();
		lv_more.setAdapter(adapter);
		
		MyOnItemClickListener listener = new MyOnItemClickListener();
		lv_more.setOnItemClickListener(listener);
	}
	private class MyBaseAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			
			return menuItems.length;
		}

		@Override
		public Object getItem(int position) {
			
			return menuItems[position];
		}

		@Override
		public long getItemId(int position) {
			
			// Every row reports id 0; the click listener goes by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			viewHolder holder = null;
			// A new row is inflated only when the list offers none to recycle, and its two
			// TextViews are kept in a holder tag so later binds skip findViewById.
			if(convertView==null){
				holder = new viewHolder();
				convertView  =View.inflate(mContext, R.layout.more_item, null);
				holder.tv_item =(TextView) convertView.findViewById(R.id.tv_item);
				holder.tv_content =(TextView) convertView.findViewById(R.id.tv_content);
				convertView.setTag(holder);
			}else{
				holder =(viewHolder) convertView.getTag();
			}
			String  item = (String) getItem(position);
			holder.tv_item.setText(item);
			// Rows 0 and 3 get empty detail text explicitly, because a recycled row may still hold
			// another row's text; row 1 shows the installed version name.
			switch(position){
			case 0:
				holder.tv_content.setText("");
				break;
			case 1:
				holder.tv_content.setText(UIHelper.getVersionName(getActivity()));
				break;
			case 2:
				holder.tv_content.setText("027-00000000");
				break;
			case 3:
				holder.tv_content.setText("");
				break;
			}
			return convertView;
		}
		
	}
	static class viewHolder{
		TextView tv_item;
		TextView tv_content;
	}
	
	
	private class MyOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			FragmentManager fm = getActivity().getSupportFragmentManager();
			
			// A transaction is begun on each tap but is committed only in the About and Feedback
			// branch.
			FragmentTransaction ft = fm.beginTransaction();
			
			switch(position){
			case 0:  //帮助中心
				Intent intent2 = new Intent(mContext,HelpCenter.class);
				startActivity(intent2);
				break;
			case 1:
				checkVersionUpdate();
				
				break;
			case 2: //拨打热线电话
				// ACTION_DIAL opens the dialer with the number from the service_phone string
				// resource filled in; the user still places the call.
				Intent intent =new Intent(Intent.ACTION_DIAL, 
						Uri.parse("tel:"+getResources().getString(R.string.service_phone)));
				
				startActivity(intent);
				break;
			case 3:
			case 4: //关于, 意见反馈
				// The back-stack entry lets the Back key restore this menu; position 3 picks
				// AboutFragment, position 4 FeedBackFragment.
				ft.addToBackStack(null)
				.replace(R.id.fl_content, position == 3 ? new AboutFragment() : new FeedBackFragment())
				.commit();
				break;
			}
		}
    private void checkVersionUpdate() {
		
		RequestParams params =new RequestParams();
		params.addQueryStringParameter("info", "{code:'android'}");
		httpUtils.send(HttpRequest.HttpMethod.GET, "http://www.lending-site.example/app/app_update.do", params, new RequestCallBack<String>(){

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
				String json = responseInfo.result;
				
				Log.i(TAG, json);
				
				processData(json);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				
				Toast.makeText(mContext, "获取网络数据失败", Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	
	}
	/**
	 * A body that is not JSON, or one Gson maps to null, ends in the failure toast, while a parsed
	 * reply with any error value other than "-1" is dropped without a message.
	 */
	private void processData(String json){
		Gson gson =new Gson();
		try {
			updateInfo = gson.fromJson(json, UpdateInfo.class);
		} catch (JsonSyntaxException e) {
			// 非 JSON 的应答 (如出错页) 同没有取到
			updateInfo = null;
		}
		if(updateInfo == null){
			Toast.makeText(mContext, "获取服务器信息数据失败", Toast.LENGTH_SHORT).show();
		}else{
			if(updateInfo != null){
				String error =updateInfo.error;
				if(TextUtils.equals(error, "-1")){
					setUpdate(updateInfo);
				}
			}
		}
	}
	private void setUpdate(UpdateInfo result) {
		
		UpdateInfo.UpdateApkInfo map  = result.map;
		if(map != null){
			// version must be a decimal integer string, or parseInt throws NumberFormatException,
			// which nothing here catches. Example: server version "12" against installed code 11
			// opens the dialog; "11" against 11 shows the up-to-date toast; a null map does
			// nothing.
			if (Integer.parseInt(map.version)>UIHelper.getVersionCode(getActivity())) {
				
				showUpdate(map);
			}else{
				Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private void showUpdate(UpdateInfo.UpdateApkInfo map){

		// The dialog shows the server's content text; the negative button has no listener, so
		// tapping it just closes the dialog.
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.soft_updating_title)
				.setMessage(map.content)
				.setPositiveButton(R.string.soft_update_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// The download starts from a fixed APK address, not from any
								// address in the reply.
								new ManagerUpdate(getActivity())
										.showDownloadDialog("https://www.lending-site.example/app.apk");
							}
						}).setNegativeButton(R.string.soft_update_cancel, null)
				.create().show();

	}
	private void initHeader() {
		tv_title.setText("更多");
		iv_more.setVisibility(View.GONE);
	}
}
