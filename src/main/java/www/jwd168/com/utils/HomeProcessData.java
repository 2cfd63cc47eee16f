/*
 * Fetches the banner list from VIEWPAGER_PATH with an asynchronous xUtils GET and passes the
 * response body to processViewPagerData. That method expects a JSON array whose first element is
 * the banner object, and maps that element with Gson onto HomeViewPagerInfo.
 */
package www.jwd168.com.utils;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONArray;

import www.jwd168.com.bean.HomeViewPagerInfo;

public class HomeProcessData {
	
	private HttpUtils httpUtils = new HttpUtils(3000);
	private Gson gson = new Gson();

	public void loadDataViewPager() {
		httpUtils.send(HttpRequest.HttpMethod.GET,Constants.VIEWPAGER_PATH ,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				processViewPagerData(responseInfo.result);
			}
		});
	}

	public void processViewPagerData(String result) {
		try {
			// A body that is not a JSON array, or an empty array where getString(0) throws, ends
			// in the catch and is only printed.
			JSONArray jsonArray = new JSONArray(result);
			String json = jsonArray.getString(0);
			HomeViewPagerInfo imageUrlInfo = gson.fromJson(json,HomeViewPagerInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
