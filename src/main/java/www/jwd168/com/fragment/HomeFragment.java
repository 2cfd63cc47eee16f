/*
 * Builds the home screen: a title bar, a banner image pager inside the list header, and a list of
 * investment items whose rows depend on a two-tab radio group. onCreateView inflates and binds
 * both the body layout and the header layout. init then creates the HTTP client and Gson, sets the
 * title, loads banners from cacheMap or by a GET request, attaches the list adapter and finally
 * installs the listeners. Checking a tab fires a POST whose response replaces the shared list and
 * refreshes the adapter. Tapping a row or the notice text replaces fl_content with a detail or
 * notice fragment on the back stack.
 */
package www.jwd168.com.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jwd168.com.R;
import www.jwd168.com.bean.HomeViewPagerInfo;
import www.jwd168.com.bean.InvestItem;
import www.jwd168.com.bean.InvestList;
import www.jwd168.com.view.NumberProgressBar;
import www.jwd168.com.view.SwitchImageViewPager;

public class HomeFragment extends Fragment {

    private HttpUtils httpUtils;

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.sivp)
    private SwitchImageViewPager sivp;


    @ViewInject(R.id.rb_left)
    private RadioButton rb_left;

    @ViewInject(R.id.rg_home)
    private RadioGroup rg_home;

    @ViewInject(R.id.lv_home)
    private ListView lv_home;

    @ViewInject(R.id.tv_new_notice)
    private TextView tv_new_notice;

    private Context context;

    private Gson gson;
    /**
     * Response cache keyed by name; only the viewPagerData entry is read back, which lets a
     * repeated loadData on the same instance skip the banner request.
     */
    private Map<String, String> cacheMap = new HashMap<String, String>();
    private List<HomeViewPagerInfo> viewPagerInfos;
    /**
     * Rows shown by the adapter; updateListView clears and refills this same instance, so the
     * adapter never has to be replaced.
     */
    private List<InvestItem> list = new ArrayList<InvestItem>();

    private MyListAdapter listAdapter;
    private BitmapUtils bitmapUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_header, null);
        // Both layouts are injected into this fragment: fields whose ids are in the header layout
        // resolve only from the second call, and lv_home must be bound before the header is added
        // to it.
        ViewUtils.inject(this, view);
        // 注入二级view
        ViewUtils.inject(this, viewHeader);

        // list的头部显示
        lv_home.addHeaderView(viewHeader);
        // Kept because init, the adapter and the Toast in the failure callbacks all use it after
        // this point.
        context = getActivity();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }


    private void init() {
        // The client and Gson are created first, because loadData and the tab listener fired later
        // in init both use them.
        httpUtils = new HttpUtils();
        gson = new Gson();
        //bitmap加载器
        bitmapUtils = new BitmapUtils(context);
        // 加载头部数据
        initHeader();
        // 加载每个item的数据
        loadData();

        // 初始化Listener
        initListener();

    }

    private void initHeader() {
        iv_back.setVisibility(View.INVISIBLE);
        tv_title.setText(getResources().getString(R.string.home_title));
    }

    private void loadData() {
        // 1.是否有缓存,如果有则从缓存取出
        if (cacheMap.size() != 0 && cacheMap != null && cacheMap.get("viewPagerData") != null && !cacheMap.get("viewPagerData").isEmpty()) {
            String json = cacheMap.get("viewPagerData");
            processViewPagerData(json);
        } else {  // 否则通过HttpUtils获取网络上的数据
            // On success the raw body is cached before parsing, so a later loadData reuses it; on
            // failure nothing is cached and sivp is left untouched.
            httpUtils.send(HttpRequest.HttpMethod.GET,
                    "http://www.lending-app.example/app/queryBannerList.do",
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            //存入map
                            cacheMap.put("viewPagerData", responseInfo.result);
                            // 处理viewPager数据
                            processViewPagerData(responseInfo.result);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });
        }

        // 加载listView数据
        listAdapter = new MyListAdapter();
        // Attached right away with the empty list; rows appear only once a tab request succeeds
        // and calls updateListView.
        lv_home.setAdapter(listAdapter);

    }

    // 处理viewPager数据
    public void processViewPagerData(String json) {

        // 定义一个type
        Type listType = new TypeToken<List<HomeViewPagerInfo>>() {
        }.getType();
        // 解析json
        List<HomeViewPagerInfo> viewPagerInfos = gson.fromJson(json, listType);
        // Relative image paths become absolute URLs; e.g. a companyImg of a.png becomes the site
        // root followed by a.png. An empty companyImg adds nothing, so urls can be shorter than
        // the parsed list.
        List<String> urls = new ArrayList<String>();
        if (viewPagerInfos != null) {
            for (int i = 0; i < viewPagerInfos.size(); i++) {
                // A null entry or a null companyImg is skipped; the other banners are still shown.
                if (viewPagerInfos.get(i) == null || viewPagerInfos.get(i).companyImg == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(viewPagerInfos.get(i).companyImg)) {
                    urls.add("http://www.lending-app.example/" + viewPagerInfos.get(i).companyImg);
                }
            }
            // Reached only when parsing produced a list, so an empty list still clears the pager,
            // while a null result (such as from an empty body) leaves the pager as it was.
            sivp.setImageForNet(urls);
        }

    }


    private void initListener() {
        MyOnCheckedChangeListener listener = new MyOnCheckedChangeListener();
        rg_home.setOnCheckedChangeListener(listener);

        // Set after the listener so that, when this changes the check, onCheckedChanged issues the
        // first list request for the left tab.
        rb_left.setChecked(true);

        tv_new_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The notice screen replaces fl_content and goes on the back stack, so back
                // returns to this fragment.
                getFragmentManager().beginTransaction().
                        addToBackStack(null).replace(R.id.fl_content, new NewNoticeFragment()).commit();
            }
        });

        // list点击每个item的点击事件
        lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 位置0是头部view
                if (position < 1) {
                    return;
                }

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                InvestDetailFragment idf = new InvestDetailFragment();

                // The header takes list position 0, so data row k sits at position k + 1; e.g. a
                // tap on position 3 passes list.get(2) under the key currItemValue.
                Bundle bundle = new Bundle();
                // 从列表中获取每一项的数据信息,同时放入到Bundle里面
                bundle.putParcelable("currItemValue", list.get(position - 1));
                // 把bundle放入到fragment
                idf.setArguments(bundle);

                ft.addToBackStack(null).replace(R.id.fl_content, idf).commit();
            }
        });

    }

    /**
     * Loads the left tab's rows: the POST sends an info field with isRecommend 1, and the parsed
     * pageBean page replaces the shared list.
     */
    public void processLeftData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("info", "{'isRecommend':'1'}");
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.lending-app.example/app/queryInvestList.do",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        InvestList info = gson.fromJson(json, InvestList.class);
                        // Only error == -1 counts as success. Any other value is ignored and the
                        // list keeps its previous rows; so is a late answer for a tab no longer checked.
                        if (info.getError() == -1 && rg_home.getCheckedRadioButtonId() == R.id.rb_left) {
                            List<InvestItem> pageInfo = info.getPageBean().getPage();

                            updateListView(pageInfo);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as processLeftData with isRecommend 4, accepted only while the right tab is
     * checked; the raw body is also stored under companyLendData before parsing.
     */
    public void processRightData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("info", "{'isRecommend':'4'}");

        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://www.lending-app.example/app/queryInvestList.do",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        cacheMap.put("companyLendData", json);
                        InvestList info = gson.fromJson(json, InvestList.class);
                        if (info.getError() == -1 && rg_home.getCheckedRadioButtonId() == R.id.rb_right) {
                            List<InvestItem> pageInfo = info.getPageBean().getPage();

                            updateListView(pageInfo);
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Refills the single shared list in place and then notifies, because the adapter reads list
     * size and items directly whenever it redraws; an empty page leaves no rows.
     */
    private void updateListView(List<InvestItem> pageInfo) {
        list.clear();
        list.addAll(pageInfo);
        listAdapter.notifyDataSetChanged();
    }

    private class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each check change sends a new request without consulting the cache, so switching
            // tabs back and forth refetches every time; other ids are ignored.
            switch (checkedId) {
                case R.id.rb_left:
                    processLeftData();
                    break;
                case R.id.rb_right:
                    processRightData();
                    break;
            }

        }
    }

    /**
     * Reads the enclosing fragment's list directly; getCount follows its size, so the visible rows
     * change only after updateListView notifies.
     */
    private class MyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {


            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view;
            // Rows are recycled: a row is inflated and its child views stored in a ViewHolder tag
            // only when convertView is null; otherwise the holder is read back from the tag.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.invest_item, null);
                holder = new ViewHolder();
                holder.tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
                holder.tv_lend_num = (TextView) view.findViewById(R.id.tv_lend_num);
                holder.tv_year_interest = (TextView) view.findViewById(R.id.tv_year_interest);
                holder.tv_time_limit = (TextView) view.findViewById(R.id.tv_time_limit);
                holder.pb_invest = (NumberProgressBar) view.findViewById(R.id.pb_invest);
                holder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (list != null && list.size() != 0) {

                InvestItem investItem = list.get(position);
                holder.tv_product_name.setText(investItem.getBorrowTitle());

                // With no unit the amount falls back to the yuan suffix; otherwise the item's own
                // unit follows the amount.
                if (TextUtils.isEmpty(investItem.getUtil())) {
                    //投资没有单位
                    holder.tv_lend_num.setText(investItem.getBorrowAmount() + "元");
                } else {
                    holder.tv_lend_num.setText(investItem.getBorrowAmount() + investItem.getUtil());
                }

                holder.tv_year_interest.setText(investItem.getAnnualRate() + "%");
                // An isDayThe of 1 appends the month suffix; any other value appends the day
                // suffix.
                holder.tv_time_limit.setText(investItem.getDeadline() + (investItem.getIsDayThe() == 1 ? "个月" : "天"));

                // 四舍五入
                double schedulePercent = new BigDecimal(investItem.getSchedules()).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Progress is rounded half up to a whole percent; e.g. 66.5 shows 67 and 99.4
                // shows 99. The colour check below uses the unrounded value, so 99.6 draws 100 in
                // the not-complete colour.
                holder.pb_invest.setProgress((int) schedulePercent);

                // 根据进度设置颜色
                if (investItem.getSchedules() == 100) {

                    holder.pb_invest.setReachedBarColor(Color.parseColor("#00b542"));
                    holder.pb_invest.setProgressTextColor(Color.parseColor("#00b542"));
                } else {

                    holder.pb_invest.setReachedBarColor(Color.parseColor("#007de3"));
                    holder.pb_invest.setProgressTextColor(Color.parseColor("#007de3"));
                }

                // openTime大于0时显示等待状态,否则按借款状态显示
                if (!TextUtils.isEmpty(investItem.getOpenTime()) && Long.parseLong(investItem.getOpenTime()) > 0) {
                    holder.iv_state.setBackgroundResource(R.drawable.icon_c_wait);
                } else {
                    // Status 1 shows no icon (the recycled row's is cleared first). Status 2 sets one
                    // only when borrowShow is 1. Status 4 depends on borrowShow being 2. Any unlisted
                    // status gets icon_c_lb.
                    holder.iv_state.setBackgroundResource(0);
                    switch (investItem.getBorrowStatus()) {
                        case 1:
                            break;
                        case 2:
                            if (1 == investItem.getBorrowShow()) {
                                holder.iv_state.setBackgroundResource(R.drawable.buy);
                            }
                            break;
                        case 3:
                            holder.iv_state.setBackgroundResource(R.drawable.over);
                            break;
                        case 4:
                            if (2 == investItem.getBorrowShow()) {
                                holder.iv_state.setBackgroundResource(R.drawable.icon_c_hg);
                            } else {
                                holder.iv_state.setBackgroundResource(R.drawable.repay);
                            }
                            break;
                        case 5:
                            holder.iv_state.setBackgroundResource(R.drawable.repay_over);
                            break;
                        default:
                            holder.iv_state.setBackgroundResource(R.drawable.icon_c_lb);
                            break;
                    }
                }

            }
            return view;
        }
    }

    /**
     * Holds a row's child views so that recycled rows skip repeated findViewById lookups.
     */
    static class ViewHolder {
        TextView tv_product_name;
        TextView tv_lend_num;
        TextView tv_year_interest;
        TextView tv_time_limit;
        NumberProgressBar pb_invest;
        ImageView iv_state;
    }

}
