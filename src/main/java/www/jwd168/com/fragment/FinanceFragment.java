/*
 * Hosts two tab pages, an investment list and the debt list, in fragment_container and switches
 * between them with two radio buttons. Each tab is added once with its tag and afterwards only
 * hidden or shown, so its state survives switching. onViewCreated picks up tagged pages restored
 * after recreation and selects the invest tab. onDestroy removes both children when this page
 * itself is being removed, and drops the references in every case.
 */
package www.jwd168.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import www.jwd168.com.R;

public class FinanceFragment extends Fragment implements View.OnClickListener {
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.iv_back)
	private ImageView iv_back;
	@ViewInject(R.id.r_invest)
	private RadioButton r_invest;
	@ViewInject(R.id.r_debt)
	private RadioButton r_debt;
	/**
	 * Null until the invest tab is first opened or found by tag; hide skips it while null.
	 */
	private InvestFragment investFragment = null;
	private DebtFragment debtFragment = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_finance, null);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removed from the page (a tab switch): the children go too, so a later visit adds no
		// second copy. The references are then dropped.
		if (isRemoving()) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			if (investFragment != null) ft.remove(investFragment);
			if (debtFragment != null) ft.remove(debtFragment);
			ft.commitAllowingStateLoss();
		}
		investFragment = null;
		debtFragment = null;
		System.gc();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void init() {
		tv_title.setText("我要投资");
		iv_back.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// 重建后 (如屏幕旋转) 接回已恢复的子页面, 不再另加一份
		investFragment = (InvestFragment) getFragmentManager().findFragmentByTag("invest");
		// The lookup uses getFragmentManager, the same manager that onClick adds the children to.
		debtFragment = (DebtFragment) getFragmentManager().findFragmentByTag("debt");
		r_invest.setOnClickListener(this);
		r_debt.setOnClickListener(this);
		r_invest.setChecked(true);
		// performClick runs onClick for the invest tab, which adds or shows it as the first page.
		r_invest.performClick();
	}

	@Override
	public void onClick(View v) {
		// Every switch first hides both known children, then adds the chosen one if new or shows
		// it, all in one transaction.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		hide(ft);
		switch (v.getId()) {
		case R.id.r_invest:

			if (investFragment == null) {
				investFragment = new InvestFragment();
				// The tag lets onViewCreated find this child again after the page is recreated.
				ft.add(R.id.fragment_container, investFragment, "invest");
			} else {
				ft.show(investFragment);
			}
			break;

		case R.id.r_debt:
			if (debtFragment == null) {
				debtFragment = new DebtFragment();
				ft.add(R.id.fragment_container, debtFragment, "debt");
			} else {
				ft.show(debtFragment);
			}
			break;

		default:
			break;
		}
		ft.commit();
	}

	public void hide(FragmentTransaction ft) {

		if (investFragment != null) {
			ft.hide(investFragment);
		} else {
			System.gc();
		}
		if (debtFragment != null) {
			ft.hide(debtFragment);
		} else {
			System.gc();
		}
	}
}
